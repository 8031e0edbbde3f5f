/*
 * Shows category cards and banner ads mixed in one RecyclerView, choosing each row's kind from its
 * index alone. getItemViewType chooses the kind; onCreateViewHolder then inflates either a card or
 * an empty ad container. onBindViewHolder fills the card from a Quotes item or moves an AdView
 * into the container. The list passed in must therefore hold an AdView at every position the index
 * rule marks as an ad and a Quotes object everywhere else, or the casts in onBindViewHolder fail.
 * Card taps go to the listener given at construction.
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

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import fenreto.com.kikuyuwisdom.R;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds Quotes and AdView objects side by side; the adapter reads this list directly, so its
     * size and contents follow the caller's list.
     */
    private ArrayList<Object> mQuotes;
    private OnQuotesAdapterInteraction mOnQuotesAdapterInteraction;
    private static final int CATEGORY_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    public CategoryAdapter(Context context, ArrayList<Object> quotes, OnQuotesAdapterInteraction listener) {
        mContext = context;
        mQuotes = quotes;
        mOnQuotesAdapterInteraction = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the card type gets the ad container, so only these two layouts are
        // ever inflated.
        if(viewType != CATEGORY_ITEM_VIEW_TYPE){
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_container,parent,false);


            return new AdViewHolder(adView);
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.main_cat_card_view,parent,false);
        return new CatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) != CATEGORY_ITEM_VIEW_TYPE){
            AdViewHolder aHolder = (AdViewHolder) holder;
            AdView adView = (AdView) mQuotes.get(position);
            ViewGroup adCardView = (ViewGroup) aHolder.itemView;

            // A recycled container may still hold the ad it showed before, so it is emptied before
            // the new one goes in.
            if(adCardView.getChildCount() > 0)
                adCardView.removeAllViews();

            // An Android view can have only one parent, and addView throws if the AdView is still
            // attached to an older container, so it is detached first.
            if(adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);

            adCardView.addView(adView);
        }else{
            CatViewHolder myHolder = (CatViewHolder) holder;
            Quotes quotes = (Quotes) mQuotes.get(position);

            // If the image cannot be loaded, Picasso shows the bundled fallback drawable instead.
            Picasso.get().load(quotes.get_image())
                    .error(R.drawable.test_main_image)
                    .into(myHolder.imgQuotes);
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
        // Every sixth slot is an ad: positions 5, 11 and 17 give a remainder of 5, while 0 to 4
        // and 6 to 10 are cards.
        return (position % 6 == 5) ? BANNER_AD_VIEW_TYPE : CATEGORY_ITEM_VIEW_TYPE;
    }

    class CatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtQuoteEng,txtQuoteSwa;
        ImageView imgQuotes;
        View container;

        CatViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuoteEng = itemView.findViewById(R.id.m_txt_quotes_eng);
            txtQuoteSwa = itemView.findViewById(R.id.m_txt_quotes_swa);
            imgQuotes = itemView.findViewById(R.id.m_img_quotes_image);
            container = itemView.findViewById(R.id.categories_cont);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both the adapter position and the layout position are read at the moment of the tap,
            // after any moves since the bind.
            mOnQuotesAdapterInteraction.onQuotesCategoryClickListener(getAdapterPosition(),getLayoutPosition());
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{
        AdViewHolder(View itemView){
            super(itemView);

        }
    }

    public interface OnQuotesAdapterInteraction{
        void onQuotesCategoryClickListener(int position,int layoutPosition);
    }
}
