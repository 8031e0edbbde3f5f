/*
 * Drives the favourites screen end to end on a fresh database. Two of the three seeded quotes
 * carry flag 1, so two rows show. Unliking the first row must shrink both the list and the stored
 * favourites to the remaining quote, whose row then supplies the copied and shared text. The row
 * and sharedText helpers come from QuotesActivityTest.
 */
package fenreto.com.kikuyuwisdom;

import static fenreto.com.kikuyuwisdom.QuotesActivityTest.row;
import static fenreto.com.kikuyuwisdom.QuotesActivityTest.sharedText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Test
    public void listsFavouritesRemovesAnUnlikedOneCopiesAndShares() throws InterruptedException {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).openDB();
        db.addToQuotesTable(1, "First", "One", 1);
        db.addToQuotesTable(1, "Second", "Two", 0);
        db.addToQuotesTable(2, "Third", "Three", 1);

        FavoritesActivity activity = Robolectric.setupActivity(FavoritesActivity.class);
        // Runs work posted to the main looper so the list is laid out before rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.favorites_recycler);
        assertEquals("Favourites", activity.getSupportActionBar().getTitle());
        assertEquals(2, recycler.getAdapter().getItemCount());

        // A click on a liked button unlikes it; row 0 is "First", since "Third" is what remains.
        row(activity, R.id.favorites_recycler, 0, R.id.likeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Third", db.getAllFavorites().get(0).get_messageEng());
        assertEquals(1, db.getAllFavorites().size());

        row(activity, R.id.favorites_recycler, 0, R.id.qc_img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Third\nThree", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // sharedText registers a share target first, because without one the activity starts no
        // chooser.
        assertEquals("Third\nThree", sharedText(activity, row(activity, R.id.favorites_recycler, 0, R.id.qc_img_share)));
    }
}
