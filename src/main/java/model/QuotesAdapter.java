/*
 * Feeds a RecyclerView from one list of mixed objects and decides each row's kind from its
 * position alone, through getItemViewType. onCreateViewHolder builds either an empty ad container
 * or a quote card whose click handlers are wired once. onBindViewHolder then moves the stored ad
 * view into the container or fills the card and rebinds the like listener. Every tap reaches the
 * listener with the holder's current adapter position, so positions index the mixed list.
 */
package model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;

import fenreto.com.kikuyuwisdom.R;

/**
 * Holds a mixed list of Quotes and native ad views. The rows at adIndex, adIndex + itemsPerAd and
 * so on hold ads, every other row a Quotes, the same spacing QuotesActivity used to insert them.
 */
public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Object> mQuotes;
    /**
     * The first ad position and the gap between ads; getItemViewType relies on both, and
     * itemsPerAd must be above 0 or the modulo throws for positions from adIndex on.
     */
    private int mAdIndex;
    private int mItemsPerAd;
    private OnQuotesAdapterInteraction mOnQuotesAdapterInteraction;
    private static final int QUOTE_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_AD_VIEW_TYPE = 1;

    public QuotesAdapter(Context context, ArrayList<Object> quotes, int adIndex, int itemsPerAd, OnQuotesAdapterInteraction listener) {
        mContext = context;
        mQuotes = quotes;
        mAdIndex = adIndex;
        mItemsPerAd = itemsPerAd;
        mOnQuotesAdapterInteraction = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == NATIVE_AD_VIEW_TYPE){
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_container,parent,false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the ad container.
            return new RecyclerView.ViewHolder(adView){};
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.quotes_card_view,parent,false);
        return new QuoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The object at an ad position must be a View, and at any other position a Quotes, or the
        // casts below throw.
        if(getItemViewType(position) == NATIVE_AD_VIEW_TYPE){
            View adView = (View) mQuotes.get(position);
            ViewGroup adCardView = (ViewGroup) holder.itemView;
            // A recycled container may still hold an earlier ad, and a View can have only one
            // parent. So the container is cleared, and the ad is detached from wherever it last
            // sat, before it is added here.
            adCardView.removeAllViews();
            if(adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);
            adCardView.addView(adView);
        }else{
            final QuoteViewHolder myHolder = (QuoteViewHolder) holder;
            final Quotes quotes = (Quotes) mQuotes.get(position);

            myHolder.likeButton.setLiked(quotes.get_favorite() != 0);
            // The listener is set on every bind because it captures this row's Quotes; without
            // that, a recycled card would report the previous row's object.
            myHolder.likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    mOnQuotesAdapterInteraction.onQuotesLiked(likeButton,quotes,myHolder.getAdapterPosition());
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    mOnQuotesAdapterInteraction.onQuotesUnLiked(likeButton,quotes,myHolder.getAdapterPosition());
                }
            });
            myHolder.txtQuoteEng.setText(quotes.get_messageEng());
            myHolder.txtQuoteSwa.setText(quotes.get_messageSwa());
        }
    }

    @Override
    public int getItemCount() {
        return mQuotes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With adIndex 5 and itemsPerAd 6, positions 5, 11 and 17 are ads, while 4 and 8 are
        // quotes; any position below adIndex is a quote.
        return (position >= mAdIndex && (position - mAdIndex) % mItemsPerAd == 0) ? NATIVE_AD_VIEW_TYPE : QUOTE_ITEM_VIEW_TYPE;
    }

    class QuoteViewHolder extends RecyclerView.ViewHolder{
        TextView txtQuoteEng,txtQuoteSwa;
        LikeButton likeButton;

        QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuoteEng = itemView.findViewById(R.id.qc_txt_eng);
            txtQuoteSwa = itemView.findViewById(R.id.qc_txt_swa);
            likeButton = itemView.findViewById(R.id.likeButton);

            // These handlers are set once per card and read getAdapterPosition at click time, so
            // they follow whichever row the card currently shows.
            itemView.findViewById(R.id.qc_txt_cont).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnQuotesAdapterInteraction.onQuotesTxtClickListener(getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.qc_img_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnQuotesAdapterInteraction.onQuotesCopyClickListener((ImageView) view,getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.qc_img_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnQuotesAdapterInteraction.onQuotesShareClickListener((ImageView) view,getAdapterPosition());
                }
            });
        }
    }

    /**
     * The same six callbacks as the favourites list. Every position indexes the mixed list, ad
     * rows included.
     */
    public interface OnQuotesAdapterInteraction extends FavouritesAdapter.OnQuotesAdapterInteraction{
    }
}
