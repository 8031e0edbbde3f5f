/*
 * Tests DBAdapter against a real SQLite file, which each test opens before it runs and closes
 * after. The cases cover the single current row, lookups by category and favourite flag, category
 * inserts and deletes, and a rewritten schema version.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
    private DBAdapter db;

    @Before
    public void open() {
        db = new DBAdapter(RuntimeEnvironment.getApplication()).openDB();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void currentRowExistsOnlyOnceAddedAndIsThenOverwritten() {
        // Updating before any current row exists still reports true but creates nothing. Only
        // addToCurrentTable makes the row, which later updates overwrite.
        assertTrue(db.updateCurrent(3, "Eng", "Swa"));
        assertTrue(db.getCurrent().isEmpty());
        db.addToCurrentTable(3, "Eng", "Swa");
        db.updateCurrent(4, "Eng4", "Swa4");
        assertEquals(1, db.getCurrent().size());
        assertEquals(4, db.getCurrent().get(0).get_id());
        assertEquals("Eng4", db.getCurrent().get(0).get_messageEng());
    }

    @Test
    public void quotesAreFoundByCategoryAndOnlyFlagOneIsAFavourite() {
        long first = db.addToQuotesTable(1, "A", "a", 0);
        // Flag 2 is stored but not counted; getAllFavorites matches a flag of 1 only.
        db.addToQuotesTable(1, "B", "b", 2);
        db.addToQuotesTable(2, "C", "c", 0);
        assertEquals(2, db.getAllQuotes(1).size());
        // A null category matches no rows.
        assertTrue(db.getAllQuotes(null).isEmpty());

        db.updateFavorite((int) first, 1);
        assertEquals(1, db.getAllFavorites().size());
        assertEquals("A", db.getAllFavorites().get(0).get_messageEng());
    }

    @Test
    public void categoriesReadTheImageBackAndDeletesCountRows() {
        // A null first label makes the insert fail, reported as -1.
        assertEquals(-1, db.addToCategoryTable("7", null, "Swa"));
        long cat = db.addToCategoryTable("2131165184", "Eng", "Swa");
        // The image is stored from a string and read back as an int.
        assertEquals(2131165184, db.getAllQuotesCategories().get(0).get_image());
        long quote = db.addToQuotesTable((int) cat, "A", "a", 0);

        // Deletes return the number of rows removed, so a second delete gives 0; removing a
        // category keeps its quotes.
        assertEquals(1, db.deleteCatItems((int) cat));
        assertEquals(0, db.deleteCatItems((int) cat));
        assertTrue(db.getAllQuotesCategories().isEmpty());
        assertEquals(1, db.getAllQuotes((int) cat).size());

        assertEquals(1, db.deleteQuotesItem((int) quote));
        assertEquals(0, db.deleteQuotesItem((int) quote));
    }

    @Test
    public void aDowngradedDatabaseIsRecreatedEmpty() {
        db.addToQuotesTable(1, "A", "a", 0);
        db.close();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("quotes.db").getPath(), null, 0);
        // The file's version is rewritten, and open() then reassigns db; the test expects the
        // reopened database to hold no quotes.
        file.setVersion(2);
        file.close();
        open();
        assertTrue(db.getAllQuotes(1).isEmpty());
    }
}
