/*
 * Binds a list of Quotes to quote cards in a RecyclerView and forwards every action on a card to
 * the listener given at construction. Each bind sets the like button from the quote's favorite
 * value and installs a like listener that captures that quote. Text, copy and share taps are wired
 * once per holder and report only a position. The adapter never writes to the list or the
 * database, so any change after a like or tap has to come from the listener, followed by a notify
 * call so the card is bound again.
 */
package model;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;

import fenreto.com.kikuyuwisdom.R;

public class FavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * The adapter keeps the caller's list itself, so changes to it show on screen only after the
     * adapter is notified.
     */
    private ArrayList<Quotes> mQuotes;
    private OnQuotesAdapterInteraction mOnQuotesAdapterInteraction;

    public FavouritesAdapter(Activity activity, ArrayList<Quotes> quotes, OnQuotesAdapterInteraction listener) {
        this.activity = activity;
        mQuotes = quotes;
        mOnQuotesAdapterInteraction = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so every card is inflated from the same layout using the
        // activity's application context.
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.quotes_card_view,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // quotes is final so the like listener below keeps the quote bound here.
        final Quotes quotes = mQuotes.get(myViewHolder.getAdapterPosition());
        
        // Any nonzero favorite shows as liked; 0 shows as not liked.
        myViewHolder.likeButton.setLiked(quotes.get_favorite() != 0);
        // A new listener replaces the old one on every bind, so a recycled holder reports the
        // quote it shows now, not the one it showed before.
        myViewHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The position is read when the like happens, so it reflects moves made after this
                // bind.
                mOnQuotesAdapterInteraction.onQuotesLiked(likeButton,quotes,myViewHolder.getAdapterPosition());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                mOnQuotesAdapterInteraction.onQuotesUnLiked(likeButton,quotes,myViewHolder.getAdapterPosition());
            }
        });

        myViewHolder.txtQuoteEng.setText(quotes.get_messageEng());
        myViewHolder.txtQuoteSwa.setText(quotes.get_messageSwa());
    }

    @Override
    public int getItemCount() {
        return mQuotes.size();
    }

    /**
     * Finds the card's views once per holder, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txtQuoteEng,txtQuoteSwa;
        ImageView imgCopy,imgShare,imgFav;
        LinearLayout container;
        LikeButton likeButton;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuoteEng = itemView.findViewById(R.id.qc_txt_eng);
            txtQuoteSwa = itemView.findViewById(R.id.qc_txt_swa);
            imgCopy = itemView.findViewById(R.id.qc_img_copy);
            imgShare = itemView.findViewById(R.id.qc_img_share);
            container = itemView.findViewById(R.id.qc_txt_cont);
            likeButton = itemView.findViewById(R.id.likeButton);

            // These listeners are set once per holder and read the position only when clicked, so
            // they still point to the right row after recycling. A click while the position is -1
            // is ignored.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnQuotesAdapterInteraction.onQuotesTxtClickListener(getAdapterPosition());
                }
            });
            imgCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnQuotesAdapterInteraction.onQuotesCopyClickListener((ImageView) view,getAdapterPosition());
                }
            });
            imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnQuotesAdapterInteraction.onQuotesShareClickListener((ImageView) view,getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callbacks for card actions: the like callbacks receive the Quotes object itself, while the
     * tap callbacks receive only a position and the caller must look the item up in its own list.
     */
    public interface OnQuotesAdapterInteraction{
        void onQuotesTxtClickListener(int position);
        void onQuotesFavClickListener(ImageView imageView, int position);
        void onQuotesCopyClickListener(ImageView imageView, int position);
        void onQuotesShareClickListener(ImageView imageView, int position);

        void onQuotesLiked(LikeButton likeButton,Quotes quotes,int position);
        void onQuotesUnLiked(LikeButton likeButton,Quotes quotes,int position);
    }
}
