/*
 * Keeps the favourites list, its adapter and the database in step. onCreate opens the database and
 * hands the loaded list to the adapter, with this activity as the listener; the adapter then calls
 * back here with a Quotes and a position for each tap. Unliking writes the cleared flag to the
 * database before it removes the row from the list and notifies the adapter. The database stays
 * open from onCreate until onDestroy closes it, so every callback runs against an open connection.
 */
package fenreto.com.kikuyuwisdom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.like.LikeButton;

import java.util.ArrayList;

import model.DBAdapter;
import model.FavouritesAdapter;
import model.Quotes;

/**
 * Lists the quotes whose favourite flag is 1. Unliking one clears the flag and takes its row away;
 * copy and share give the same text as on the quotes screen.
 */
public class FavoritesActivity extends AppCompatActivity implements FavouritesAdapter.OnQuotesAdapterInteraction{

    private DBAdapter dbAdapter;
    /**
     * The same list object given to the adapter in onCreate; row removals go through it and the
     * notify call that follows.
     */
    private ArrayList<Quotes> mQuotes;
    private FavouritesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Favourites");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbAdapter = new DBAdapter(this);
        dbAdapter.openDB();
        mQuotes = dbAdapter.getAllFavorites();
        mAdapter = new FavouritesAdapter(this, mQuotes, this);

        RecyclerView mRecyclerView = findViewById(R.id.favorites_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        dbAdapter.close();
    }

    @Override
    public void onQuotesLiked(LikeButton likeButton, Quotes quotes, int position) {
        quotes.set_favorite(1);
        dbAdapter.updateFavorite(quotes.get_id(), 1);
        Snackbar.make(likeButton, "Quote added to favourites", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onQuotesUnLiked(LikeButton likeButton, Quotes quotes, int position) {
        quotes.set_favorite(0);
        dbAdapter.updateFavorite(quotes.get_id(), 0);
        // The row is found by the Quotes object rather than by the passed position. Quotes does
        // not override equals, so the match is by identity against the object the adapter bound.
        int index = mQuotes.indexOf(quotes);
        mQuotes.remove(index);
        // Notifying removal at that same index updates only that row; for example, unliking the
        // first of two rows removes index 0 and leaves one row.
        mAdapter.notifyItemRemoved(index);
        Snackbar.make(likeButton, "Quote removed from favourites", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onQuotesTxtClickListener(int position) {
    }

    @Override
    public void onQuotesFavClickListener(ImageView imageView, int position) {
    }

    @Override
    public void onQuotesCopyClickListener(ImageView imageView, int position) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("QUOTE", quoteText(position)));
        Toast.makeText(this, "Quote copied to clipboard", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onQuotesShareClickListener(ImageView imageView, int position) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, quoteText(position));
        sendIntent.setType("text/plain");
        // When no app handles plain-text ACTION_SEND, no chooser is started, so the tap does
        // nothing instead of throwing.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, "Share the quote with"));
        }
    }

    /**
     * Joins get_messageEng and get_messageSwa with a newline; a row holding "Third" and "Three"
     * gives "Third\nThree". The position indexes mQuotes, which holds no ad rows.
     */
    private String quoteText(int position) {
        Quotes quotes = mQuotes.get(position);
        return quotes.get_messageEng() + "\n" + quotes.get_messageSwa();
    }
}
