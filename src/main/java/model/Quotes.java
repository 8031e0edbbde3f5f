/*
 * Holds every row shape in one type. Each public constructor forwards to the private one and fills
 * the fields it does not take with 0. writeToParcel and CREATOR must keep the same field order, so
 * adding a field means changing both.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row read from the database: a category (id, image, both labels), a quote (id, category id,
 * both texts, favourite flag) or the current category (category id, both labels). Parcelable so a
 * category can be handed to QuotesActivity in an intent.
 */
public class Quotes implements Parcelable {
    private int _id;
    private int _catId;
    private int _image;
    private String _messageEng;
    private String _messageSwa;
    private int _favorite;

    /**
     * Fills id and the two labels; catId, image and favourite are 0.
     */
    public Quotes(int id, String catEng, String catSwa) {
        this(id, 0, 0, catEng, catSwa, 0);
    }

    public Quotes(int id, int image, String catEng, String catSwa) {
        this(id, 0, image, catEng, catSwa, 0);
    }

    /**
     * Leaves image at 0 and keeps the favourite flag as given; the database counts only a flag of
     * 1 as a favourite.
     */
    public Quotes(int id, int catId, String quoteEng, String quoteSwa, int favorite) {
        this(id, catId, 0, quoteEng, quoteSwa, favorite);
    }

    private Quotes(int id, int catId, int image, String messageEng, String messageSwa, int favorite) {
        _id = id;
        _catId = catId;
        _image = image;
        _messageEng = messageEng;
        _messageSwa = messageSwa;
        _favorite = favorite;
    }

    public int get_id() {
        return _id;
    }

    public int get_image() {
        return _image;
    }

    public String get_messageEng() {
        return _messageEng;
    }

    public String get_messageSwa() {
        return _messageSwa;
    }

    public int get_favorite() {
        return _favorite;
    }

    public void set_favorite(int favorite) {
        _favorite = favorite;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(_catId);
        dest.writeInt(_image);
        dest.writeString(_messageEng);
        dest.writeString(_messageSwa);
        dest.writeInt(_favorite);
    }

    public static final Creator<Quotes> CREATOR = new Creator<Quotes>() {
        @Override
        public Quotes createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads line up with the writes in
            // writeToParcel and with the private constructor's parameter order.
            return new Quotes(in.readInt(), in.readInt(), in.readInt(), in.readString(),
                    in.readString(), in.readInt());
        }

        @Override
        public Quotes[] newArray(int size) {
            return new Quotes[size];
        }
    };
}
