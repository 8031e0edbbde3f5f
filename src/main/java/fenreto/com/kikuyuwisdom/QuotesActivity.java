/*
 * Shows the quotes of one category in a vertical list, with native ad views spliced into the list,
 * a bottom banner and a timed interstitial. onCreate stores the category from the intent extra in
 * the DBAdapter "current" table and then reads row 0 of that table back for the title and category
 * id. retrieve loads that category's quotes, seeding the quotes table from the quotes.json asset
 * when the query comes back empty. mQuotes holds quote objects and ad views side by side and is
 * handed to QuotesAdapter with the same ad spacing. Adapter callbacks toggle favourites in the
 * database or copy and share quote text, while a floating action button reveals links to
 * favourites, app sharing and rating.
 */
package fenreto.com.kikuyuwisdom;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.like.LikeButton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import model.DBAdapter;
import model.Quotes;
import model.QuotesAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QuotesAdapter calls back into this activity for like, favourite, copy and share actions, passing
 * the list position of the row it acted on.
 */
public class QuotesActivity extends AppCompatActivity implements QuotesAdapter.OnQuotesAdapterInteraction{

    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Mixed list: Quotes objects, plus ad views inserted at fixed positions, so a callback that
     * casts an entry to Quotes needs a position that holds a quote.
     */
    private ArrayList<Object> mQuotes;
    /**
     * Spacing between inserted ads, counted in list positions after earlier insertions.
     */
    private final int ITEMS_PER_AD = 10;
    private DBAdapter dbAdapter;
    private QuotesAdapter mAdapter;
    private String mMessageTitle;
    private Integer mCatId;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Main-thread handler that holds the delayed interstitial displays; onDestroy removes
     * everything still pending on it.
     */
    private final Handler mHandler = new Handler();
    //fab menu
    private FloatingActionButton fabMain;
    private LinearLayout layoutFabShare;
    private LinearLayout layoutFabFavourite;
    private LinearLayout layoutRate;
    /**
     * Mirrors whether the three submenu layouts are visible; openSubMenusFab and closeSubMenusFab
     * are the only places that change it.
     */
    private boolean fabExpanded = false;
    /**
     * List position of the first native ad; the adapter receives the same value.
     */
    private final static int AD_INDEX = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Runs after setContentView because it looks up the adViewQuotes banner in the inflated
        // layout.
        adsHandler();

        fabMain = findViewById(R.id.fabMainQuotes);
        layoutFabShare = findViewById(R.id.layoutFabFav);
        layoutFabFavourite = findViewById(R.id.layoutFabSave);
        layoutRate = findViewById(R.id.layoutFabRate);
        fabMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fabExpanded == true) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
            }
        });

        // Starts collapsed, so the submenus are hidden, the expand icon is shown and fabExpanded
        // is false before any click.
        closeSubMenusFab();
        //open SQL database connection
        dbAdapter = new DBAdapter(this);
        // The database must be open before the getCurrent, update and retrieve calls below.
        dbAdapter.openDB();
        //Receive intent extra
        Intent intent = getIntent();
        if(intent.hasExtra("QUOTE_CATEGORY")) {
            Quotes quotes = intent.getParcelableExtra("QUOTE_CATEGORY");

            //If there is a past quotes list replace it with the new otherwise save the new qoutes
            if(!dbAdapter.getCurrent().isEmpty()){
                // An existing current row is overwritten with the new category, and an empty table
                // gets one added, so the read below sees the category just chosen.
                dbAdapter.updateCurrent(quotes.get_id(), quotes.get_messageEng(), quotes.get_messageSwa());
            }else{
                dbAdapter.addToCurrentTable(quotes.get_id(), quotes.get_messageEng(), quotes.get_messageSwa());
            }
        }
        //Request category id from the local SQL
        Quotes quotes = dbAdapter.getCurrent().get(0); //the English text is used as the title
        mMessageTitle = quotes.get_messageEng();
        mCatId = quotes.get_id();
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(mMessageTitle);
        }

        // Order matters: retrieve fills the quotes, addNativeAds then shifts them to make room for
        // ads, and loadErrorWarning checks the result.
        mQuotes = new ArrayList<>();
        retrieve();

        addNativeAds();
        loadErrorWarning();

        // The adapter shares mQuotes itself, so later in-place changes such as favourite flags
        // show up through notifyItemChanged.
        mAdapter = new QuotesAdapter(this, mQuotes, AD_INDEX, ITEMS_PER_AD, this);

        RecyclerView mRecyclerView = findViewById(R.id.quotes_recycler);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutList = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutList);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fabManager();
    }

    //BEGIN OF NATIVE ADVANCED ADS
    private void addNativeAds() {

        // The bound reads size each pass, and the list grows by one per insertion. With 23 quotes:
        // insert at 5 (size 24), at 15 (size 25), at 25 (size 26), then 35 stops. That leaves nine
        // quotes between ads and can put an ad at the very end. Fewer than 5 quotes gives no ads.
        for (int i = AD_INDEX; i <= mQuotes.size(); i += ITEMS_PER_AD) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            mQuotes.add(i, adView);
        }
    }

    private void loadErrorWarning() {
            // A list of AD_INDEX entries or fewer has nothing at that position to check.
            if (AD_INDEX >= mQuotes.size()) {
                return;
            }
            Object item = mQuotes.get(AD_INDEX);
            // After addNativeAds, any list longer than AD_INDEX holds an ad at AD_INDEX, so this
            // throws only if the list was changed in between.
            if (!(item instanceof UnifiedNativeAdView)) {
                throw new ClassCastException("Expected item at index " + AD_INDEX + " to be a banner ad ad.");
            }
    }
    //END OF NATIVE ADVANCED ADS
    private void addBannerAds() {
        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        for (int i = 3; i <= mQuotes.size(); i += ITEMS_PER_AD) {
            // Each banner gets the fixed BANNER size and the shared unit id; insertion follows the
            // same growing-bound rule as addNativeAds, starting at position 3.
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AD_UNIT_ID);
            mQuotes.add(i, adView);
        }
    }
    private void loadBannerAds() {
        // Load the first ads in the items list
        loadBannerAd(3);
    }
    /**
     * Loads one banner and, whether it loads or fails, moves on to index + ITEMS_PER_AD (3, 13,
     * 23, ...), so loads run one at a time until the index passes the list end. Every visited
     * position must hold an AdView, or this throws ClassCastException.
     */
    private void loadBannerAd(final int index) {

        if (index >= mQuotes.size()) {
            return;
        }

        Object item = mQuotes.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }

        final AdView adView = (AdView) item;
        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before beginning to load the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadBannerAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous banner ad failed to load. Call this method again to load
                // the next ad in the items list.
                Log.e("MainActivity", "The previous banner ad failed to load. Attempting to"
                        + " load the next banner ad in the items list.");
                loadBannerAd(index + ITEMS_PER_AD);
            }
        });
        // Load the banner ad.
        adView.loadAd(new AdRequest.Builder().build());
    }

    //Reveal the AdBanners and Interstitials
    private void adsHandler(){
        // Initialises the ads SDK with the app id from resources before any ad request below.
        MobileAds.initialize(this, this.getResources().getString(R.string.ADMOB_APP_ID));

        //AdBanner bottom
        mAdView = findViewById(R.id.adViewQuotes);
        // Hidden until the listener set further down sees onAdLoaded, so no empty banner area
        // shows.
        mAdView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        //Interstitial Ads
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        final AdListener interstitialAdListener = new AdListener(){
            @Override
            public void onAdLoaded() {
                // A successful load is shown 5000 ms later, and only if the ad still reports
                // loaded and not loading at that moment; otherwise it is just logged.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        if (mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                    }
                }, 5000);   //display after 5 seconds
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdLeftApplication() {
                // With the listener removed, later loads and closes schedule no further displays.
                // Runnables already posted still run until onDestroy.
                mInterstitialAd.setAdListener(null);
            }
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdClosed() {

                // After a close, waits 900000 ms (15 minutes), then requests a new ad and shows it
                // only if it already reports loaded. Because this listener stays attached, the new
                // ad's onAdLoaded also schedules its own 5-second display.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        //Lets load fresh Interstitial ad
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        if (mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                    }
                }, 900000);   //ads display again after 15 minutes
            }
        };

        // Loads and attaches the listener only when no listener is attached and no load is
        // running, so repeated calls do not stack listeners.
        if (mInterstitialAd.getAdListener() == null && !mInterstitialAd.isLoading()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(interstitialAdListener);
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reveals the banner that was set to GONE before its request.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClosed() {
                //lets make sure that AdBanners work always
                mAdView.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }
        });
    }

    //fab implementation
    private void fabManager() {
        // The layout found by id layoutFabSave opens FavoritesActivity and then flips the submenu
        // state, which closes the submenu when it was open.
        layoutFabFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent gotoFavourites= new Intent(QuotesActivity.this, FavoritesActivity.class);
                startActivity(gotoFavourites);

                if(fabExpanded == true){
                    closeSubMenusFab();
                }else{
                    openSubMenusFab();
                }
            }
        });

        //share the app
        layoutFabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fabExpanded == true){
                    closeSubMenusFab();
                }else{
                    openSubMenusFab();
                }
                // Builds the share text with a Play Store link for this package and opens a
                // chooser, but only if some activity can handle ACTION_SEND with text/plain.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey am using Quotes app! Quotes app is beautiful app for sharing different kinds of messages easily to friends, family or to anyone. Get the app on Google PlayStore " + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        sendIntent.setType("text/plain");

                        // create chooser for sharing the text
                        Intent shareIntent = Intent.createChooser(sendIntent, "Share the App");
                        if (sendIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(shareIntent);
                        }
                    }
                });
                thread.start();

            }
        });

        // Shows the static rating dialog with this activity as context, then flips the submenu
        // state.
        layoutRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //App rating
                showRateDialogForRate(QuotesActivity.this);

                if(fabExpanded == true){
                    closeSubMenusFab();
                }else{
                    openSubMenusFab();
                }
            }
        });
    }

    //Closes FAB submenus
    private void closeSubMenusFab(){
        // INVISIBLE hides the submenus while keeping their layout space.
        layoutFabShare.setVisibility(View.INVISIBLE);
        layoutFabFavourite.setVisibility(View.INVISIBLE);
        layoutRate.setVisibility(View.INVISIBLE);
        fabMain.setImageResource(R.drawable.expand_24px);
        fabExpanded = false;
    }

    //Opens FAB submenus
    private void openSubMenusFab(){
        layoutFabShare.setVisibility(View.VISIBLE);
        layoutFabFavourite.setVisibility(View.VISIBLE);
        layoutRate.setVisibility(View.VISIBLE);
        //Change to the collapse icon
        fabMain.setImageResource(R.drawable.collapse_24px);
        fabExpanded = true;
    }


    /**
     * An empty result for mCatId triggers seeding from the asset and then a fresh query; otherwise
     * the stored rows are used. Either way the rows are appended to mQuotes.
     */
    private void retrieve(){
        //get the quotes from the category
        if(dbAdapter.getAllQuotes(mCatId).isEmpty()){
            //first add the quotes to the DBA
            addQuotes();
            mQuotes.addAll(dbAdapter.getAllQuotes(mCatId));
        }else{
            mQuotes.addAll(dbAdapter.getAllQuotes(mCatId));
        }
    }

    /**
     * Inserts every object in the asset array, whatever its category, and reads _category as an
     * int and both texts as strings, with favourite set to 0. A JSONException stops the loop,
     * keeping the rows added before the bad element.
     */
    private void addQuotes(){
        String json;
        json = readFromAssetFiles("quotes.json", QuotesActivity.this);
        try {
            JSONArray myJArray = new JSONArray(json);
            for (int i = 0; i < myJArray.length(); i++) {
                JSONObject jObj = myJArray.getJSONObject(i);
                dbAdapter.addToQuotesTable((jObj.getInt("_category")), jObj.getString("_quote_eng"), jObj.getString("_quote_swa"), 0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //RATING DIALOG
    public static void showRateDialogForRate(final Context mContext) {
        // Static and given a Context, so it builds the dialog without touching activity fields;
        // CANCEL passes a null listener and just dismisses.
        final android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(mContext)
                .setTitle("Rate " + "Quotes" + " App")
                .setMessage("Please, rate the app at Google PlayStore")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (mContext != null) {
                            Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // NO_HISTORY keeps the store page out of the back stack, and
                            // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own document task.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            try {
                                mContext.startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                // When no market app handles the market scheme, the same package
                                // page is opened as a web URL.
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                            }
                        }
                    }
                })
                .setNegativeButton("CANCEL", null);

        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        switch (menuItem.getItemId()){
            case android.R.id.home:
                // Handles the toolbar up arrow the same way as the back key.
                onBackPressed();
                // Detaches the interstitial listener so no new display is scheduled after leaving.
                // Delays already posted are cancelled in onDestroy.
                if (mInterstitialAd.getAdListener() != null) {
                    mInterstitialAd.setAdListener(null);
                }
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Closes the shared connection; the favourite thread opens its own adapter and does not
        // use this one.
        if (dbAdapter != null) {dbAdapter.close();}
        // A null token removes every pending runnable on mHandler, including the 5-second and
        // 15-minute interstitial displays.
        mHandler.removeCallbacksAndMessages(null);
        if (mInterstitialAd.getAdListener() != null) {
            mInterstitialAd.setAdListener(null);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    public void onQuotesLiked(LikeButton likeButton, Quotes quotes, int position) {
        // fav is computed before the flip, so it is the new value: favourite 0 gives fav 1, the
        // object is set to 1, the row is updated to 1 and the snackbar reads "added".
        Integer fav = quotes.get_favorite() == 0 ? 1 : 0;
        Integer id = quotes.get_id();
        quotes.set_favorite(quotes.get_favorite() == 0 ? 1 : 0);
        if (mQuotes.get(position) != null) {
            dbAdapter.updateFavorite(id, fav);
        }
        Snackbar.make(likeButton, quotes.get_favorite() == 0 ? "Quote removed from favourites" : "Quote added to favourites", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onQuotesUnLiked(LikeButton likeButton, Quotes quotes, int position) {
        // The same toggle as onQuotesLiked, so the result depends on the quote's current flag, not
        // on which callback fired.
        Integer fav = quotes.get_favorite() == 0 ? 1 : 0;
        Integer id = quotes.get_id();
        quotes.set_favorite(quotes.get_favorite() == 0 ? 1 : 0);
        if (mQuotes.get(position) != null) {
            dbAdapter.updateFavorite(id, fav);
        }
        Snackbar.make(likeButton, quotes.get_favorite() == 0 ? "Quote removed from favourites" : "Quote added to favourites", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onQuotesTxtClickListener(final int position) {
    }

    @Override
    public void onQuotesFavClickListener(final ImageView imageView, final int position) {

        // The position must hold a Quotes object; an ad view here would throw ClassCastException.
        final Quotes quotes = (Quotes) mQuotes.get(position);
        final Integer fav = quotes.get_favorite() == 0 ? 1 : 0;
        final Integer id = quotes.get_id();
        quotes.set_favorite(quotes.get_favorite() == 0 ? 1 : 0);
        if (mQuotes.get(position) != null) {
            // The database write runs on a new thread while the list row is refreshed at once from
            // the already flipped object, without waiting for the write.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Opens and closes its own adapter inside the thread instead of using the
                    // activity's dbAdapter.
                    DBAdapter dbAdapterTemp = new DBAdapter(QuotesActivity.this);
                    dbAdapterTemp.openDB();
                    dbAdapterTemp.updateFavorite(id, fav);
                    dbAdapterTemp.close();
                }
            });
            thread.start();
        }
        mAdapter.notifyItemChanged(position);
        Snackbar.make(imageView, quotes.get_favorite() == 0 ? "Quote removed from favourites" : "Quote added to favourites", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onQuotesCopyClickListener(ImageView imageView, int position) {
        Quotes quotes = (Quotes) mQuotes.get(position);
        ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has the label QUOTE and holds the English and Swahili texts joined by a
        // newline.
        clipboard.setPrimaryClip(ClipData.newPlainText("QUOTE",
                (quotes.get_messageEng()+"\n"+quotes.get_messageSwa())));
        Toast.makeText(this, "Quote copied to clipboard", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onQuotesShareClickListener(ImageView imageView, final int position) {
        final Quotes quotes = (Quotes) mQuotes.get(position);
        // Shares the same English-newline-Swahili text through a chooser, started only if an
        // ACTION_SEND text/plain handler resolves.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, (quotes.get_messageEng()+"\n"+quotes.get_messageSwa()));
                sendIntent.setType("text/plain");

                // create chooser for sharing the quote text
                Intent shareIntent = Intent.createChooser(sendIntent, "Share the quote with");
                if (sendIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(shareIntent);
                }
            }
        });
        thread.start();
    }

    /**
     * Reads the asset line by line and joins the lines with no separators, so line breaks are
     * dropped; this does not affect JSON parsing. Any exception is swallowed, and whatever was
     * read before it is returned, possibly an empty string.
     */
    public String readFromAssetFiles(String filePath, Context c){
        BufferedReader bufferedFileReader = null;
        InputStream stream = null;
        InputStreamReader streamReader = null;
        StringBuilder fileBuffer = new StringBuilder();
        try {
            stream = c.getResources().getAssets().open(filePath, 0);
            streamReader = new InputStreamReader(stream);
            bufferedFileReader = new BufferedReader(streamReader);
            String line;
            while ((line = bufferedFileReader.readLine()) != null) {
                fileBuffer.append(line);
            }
        } catch (Exception e) {
            e.getMessage();
        }finally {
            try {
                // Each reader is closed only if it was created; one shared catch covers all three
                // closes.
                if (streamReader != null) {
                    streamReader.close();
                }
                if (stream != null) {
                    stream.close();
                }
                if (bufferedFileReader != null) {
                    bufferedFileReader.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return fileBuffer.toString();
    }

}
