/*
 * Exercises the quotes screen, starting it with a category Quotes under the same "QUOTE_CATEGORY"
 * extra that MainActivity sends. The static helpers open the screen, find a view inside a laid-out
 * row and capture shared text; FavoritesActivityTest reuses row and sharedText. The tests cover
 * the list with its native ad row and its single current-category row, liking, copying and
 * sharing, the floating menu, and the banner and interstitial timing. The tall-screen qualifier
 * keeps every row laid out, so holders can be looked up by position.
 */
package fenreto.com.kikuyuwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import model.DBAdapter;
import model.Quotes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuotesActivityTest {

    static QuotesActivity open(int id, String eng, String swa) {
        return start(id, eng, swa).get();
    }

    /**
     * setup runs the activity through create, start and resume; idling the main looper afterwards
     * runs posted work such as the ad loads.
     */
    static ActivityController<QuotesActivity> start(int id, String eng, String swa) {
        Intent intent = new Intent().putExtra("QUOTE_CATEGORY", new Quotes(id, R.drawable.img_1, eng, swa));
        ActivityController<QuotesActivity> controller = Robolectric.buildActivity(QuotesActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The row must be laid out: findViewHolderForAdapterPosition returns null for an off-screen
     * position, and this line would then throw.
     */
    static View row(Activity activity, int recyclerId, int position, int viewId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** Registers an app for plain-text ACTION_SEND and returns the text of the chooser started next. */
    static String sharedText(Activity activity, View button) throws InterruptedException {
        // The share handler starts a chooser only when some app resolves plain-text ACTION_SEND,
        // so a made-up target is registered first.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "share.app";
        info.activityInfo.name = "share.app.Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        button.performClick();
        Intent chooser = null;
        // The chooser may start after the click returns, so this polls up to 100 times at 20 ms
        // each, about two seconds. If none appears, chooser stays null and the next line throws.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsTheCategorysQuotesWithNativeAdAndKeepsOneCurrentRow() {
        QuotesActivity activity = open(1, "Thimo chia ûrata", "Friendship Quotes");
        RecyclerView recycler = activity.findViewById(R.id.quotes_recycler);

        assertEquals("Thimo chia ûrata", activity.getSupportActionBar().getTitle());
        // Category 1 yields five quotes and one native ad row at position 5, six rows in all.
        assertEquals(6, recycler.getAdapter().getItemCount());
        assertEquals("A friend is the path you walk often.",
                ((TextView) row(activity, R.id.quotes_recycler, 0, R.id.qc_txt_eng)).getText().toString());
        ViewGroup adRow = (ViewGroup) recycler.findViewHolderForAdapterPosition(5).itemView;
        assertTrue(adRow.getChildAt(0) instanceof UnifiedNativeAdView);

        QuotesActivity second = open(2, "Thimo Chia Rwendo", "Love Quotes");
        DBAdapter db = new DBAdapter(second).openDB();
        // Opening a second category leaves exactly one current row, now holding category 2, while
        // category 1 still has its five quotes.
        assertEquals(1, db.getCurrent().size());
        assertEquals(2, db.getCurrent().get(0).get_id());
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.quotes_recycler)).getAdapter().getItemCount());
        assertEquals(5, db.getAllQuotes(1).size());

        // The Up button must finish the screen.
        shadowOf(second).clickMenuItem(android.R.id.home);
        assertTrue(second.isFinishing());
    }

    @Test
    public void likeCopyAndShareAQuote() throws InterruptedException {
        QuotesActivity activity = open(1, "Thimo chia ûrata", "Friendship Quotes");
        DBAdapter db = new DBAdapter(activity).openDB();

        // Row 1 is clicked twice: the first click likes it and stores it as the only favourite,
        // and the second unlikes it and empties the favourites.
        row(activity, R.id.quotes_recycler, 1, R.id.likeButton).performClick();
        assertEquals("Two hands wash each other clean.", db.getAllFavorites().get(0).get_messageEng());
        row(activity, R.id.quotes_recycler, 1, R.id.likeButton).performClick();
        assertTrue(db.getAllFavorites().isEmpty());

        // Copy and share both give row 1's two texts joined by a newline.
        String text = "Two hands wash each other clean.\nFriends grow by helping one another.";
        row(activity, R.id.quotes_recycler, 1, R.id.qc_img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Quote copied to clipboard", ShadowToast.getTextOfLatestToast());

        assertEquals(text, sharedText(activity, row(activity, R.id.quotes_recycler, 1, R.id.qc_img_share)));
    }

    @Test
    public void menuOpensFavouritesSharesAndRatesTheApp() throws InterruptedException {
        QuotesActivity activity = open(1, "Thimo chia ûrata", "Friendship Quotes");
        View fab = activity.findViewById(R.id.fabMainQuotes);
        View favourites = activity.findViewById(R.id.layoutFabSave);
        // The menu's favourites entry starts hidden. A fab click shows it, and choosing it hides
        // it again and opens FavoritesActivity.
        assertEquals(View.INVISIBLE, favourites.getVisibility());

        fab.performClick();
        assertEquals(View.VISIBLE, favourites.getVisibility());
        favourites.performClick();
        assertEquals(View.INVISIBLE, favourites.getVisibility());
        assertEquals(FavoritesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        fab.performClick();
        // The layoutFabFav entry shares text ending in the app's package id.
        assertTrue(sharedText(activity, activity.findViewById(R.id.layoutFabFav)).endsWith("id=fenreto.com.kikuyuwisdom"));

        fab.performClick();
        activity.findViewById(R.id.layoutFabRate).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the rate dialog opens the app's market page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=fenreto.com.kikuyuwisdom",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerShowsOnceLoadedAndInterstitialCyclesUntilTheScreenCloses() {
        ActivityController<QuotesActivity> controller = start(1, "Thimo chia ûrata", "Friendship Quotes");
        QuotesActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewQuotes).getVisibility());

        // The interstitial is read from a private field, so renaming mInterstitialAd breaks this
        // test.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertTrue(interstitial.isLoaded());
        // The expected timing: loaded at start, no longer loaded five seconds later, and loaded
        // again after another fifteen minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertTrue(interstitial.isLoaded());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Once the screen is destroyed, the interstitial must not load again, even after fifteen
        // more minutes.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertFalse(interstitial.isLoaded());
    }
}
