/*
 * Builds the launcher's category list. It reads the categories table, fills it from Constants when
 * the table is empty, and interleaves banner AdViews into a list of Objects handed to
 * CategoryAdapter. The adapter reports taps with a position into that mixed list. This activity
 * casts the row back to Quotes and sends it on to QuotesActivity as a parcelled extra under
 * "QUOTE_CATEGORY". The database is opened in onCreate and closed in onDestroy.
 */
package fenreto.com.kikuyuwisdom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import model.CategoryAdapter;
import model.Constants;
import model.DBAdapter;
import model.Quotes;

/**
 * The launcher: seeds the categories table from Constants once, lists the categories with a
 * banner at every position where position % 6 == 5, and opens a tapped category's quotes.
 */
public class MainActivity extends AppCompatActivity implements CategoryAdapter.OnQuotesAdapterInteraction{

    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private DBAdapter dbAdapter;
    private ArrayList<Object> mCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        dbAdapter = new DBAdapter(this);
        dbAdapter.openDB();
        ArrayList<Quotes> categories = dbAdapter.getAllQuotesCategories();
        // Seeding runs only on an empty table, so later launches reuse the stored rows instead of
        // adding duplicates. The table is read again afterwards to get the rows with their
        // database ids. CATEGORIES_IMG and CATEGORIES_SWA must be at least as long as
        // CATEGORIES_ENG.
        if (categories.isEmpty()) {
            for (int i = 0; i < Constants.CATEGORIES_ENG.length; i++) {
                dbAdapter.addToCategoryTable(String.valueOf(Constants.CATEGORIES_IMG[i]),
                        Constants.CATEGORIES_ENG[i], Constants.CATEGORIES_SWA[i]);
            }
            categories = dbAdapter.getAllQuotesCategories();
        }

        mCategories = new ArrayList<>();
        for (Quotes category : categories) {
            // The check uses the mixed list's size, so ads land at positions 5, 11, 17 and so on.
            // Nine categories give categories at 0 to 4, a banner at 5 and categories at 6 to 9,
            // ten rows in all.
            if (mCategories.size() % 6 == 5) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AD_UNIT_ID);
                adView.loadAd(new AdRequest.Builder().build());
                mCategories.add(adView);
            }
            mCategories.add(category);
        }

        RecyclerView mRecyclerView = findViewById(R.id.main_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new CategoryAdapter(this, mCategories, this));
    }

    @Override
    public void onQuotesCategoryClickListener(int position, int layoutPosition) {
        Intent intent = new Intent(this, QuotesActivity.class);
        // The position must point at a category row; an ad row would fail this cast.
        intent.putExtra("QUOTE_CATEGORY", (Quotes) mCategories.get(position));
        startActivity(intent);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        dbAdapter.close();
    }
}
