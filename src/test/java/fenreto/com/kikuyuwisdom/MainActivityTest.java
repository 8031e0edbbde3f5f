/*
 * Checks the launcher against the categories it seeds itself. Nine categories and one banner make
 * ten rows, with the banner at position 5 and the sixth category at position 6. A second launch
 * must leave the table at nine rows, and taps on rows 0 and 6 must start QuotesActivity with
 * categories 1 and 6.
 */
package fenreto.com.kikuyuwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import model.DBAdapter;
import model.Quotes;

/**
 * The 2000dp-tall screen lets all ten rows be laid out, so findViewHolderForAdapterPosition
 * returns a holder for positions 5 and 6.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {

    @Test
    public void listsSeededCategoriesWithBannerAndOpensTheTappedOne() {
        // Registers Picasso's content provider, from which Picasso takes its context, before the
        // activity starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.main_recycler);

        assertEquals("Quotes", activity.getSupportActionBar().getTitle());
        assertEquals(10, recycler.getAdapter().getItemCount());
        ViewGroup banner = (ViewGroup) recycler.findViewHolderForAdapterPosition(5).itemView;
        assertTrue(banner.getChildAt(0) instanceof AdView);
        TextView label = recycler.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.m_txt_quotes_swa);
        assertEquals("Entrepreneurship QUOTES", label.getText().toString());

        // A second launch over the same database must not seed the categories again.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(9, new DBAdapter(activity).openDB().getAllQuotesCategories().size());

        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Quotes first = nextCategory(activity);
        assertEquals(1, first.get_id());
        assertEquals("Thimo chia ûrata", first.get_messageEng());
        assertEquals("Friendship Quotes", first.get_messageSwa());

        recycler.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(6, nextCategory(activity).get_id());
    }

    /**
     * Fails if the tap started anything other than QuotesActivity.
     */
    private static Quotes nextCategory(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("QUOTE_CATEGORY");
    }
}
