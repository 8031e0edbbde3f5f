/*
 * Gives the app one object for reading and writing the three SQLite tables that DBHelper defines.
 * openDB must be called first, because the two database fields stay null until then and every
 * query, insert, update and delete dereferences them. close releases the connection through the
 * helper. Insert, update and delete catch SQLException, log it with its stack trace and return a
 * default value. The query methods copy cursor rows into lists of Quotes and do not catch
 * exceptions. Column names come from the contract classes in DBHelper, so schema and queries stay
 * in step.
 */
package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class DBAdapter {
    private DBHelper dbHelper;
    /**
     * Both come from the same helper in openDB; queries go through mReadableDb and inserts,
     * updates and deletes through mWritableDb.
     */
    private SQLiteDatabase mWritableDb,mReadableDb;
    private final String DB_ERROR_LOG = "QUOTES_DB_ERROR";
    private final String DB_DEBUG_LOG = "QUOTES_DB_DEBUG";

    public DBAdapter(Context context){
        dbHelper = new DBHelper(context);
    }

    /**
     * Returns this so a caller can chain a query onto openDB(). A failure here is only logged; a
     * field left unassigned stays null, and later calls that use it throw NullPointerException.
     */
    public DBAdapter openDB(){
        try {
            mWritableDb = dbHelper.getWritableDatabase();
            mReadableDb = dbHelper.getReadableDatabase();
            Log.d(DB_DEBUG_LOG,"Opening database....");
        }catch (SQLException e){
            Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                    +Arrays.toString(e.getStackTrace()));
        }
        return this;
    }

    /**
     * Closing the helper closes the database it opened, so both fields cannot be used again until
     * openDB runs once more.
     */
    public void close(){
        try {
            dbHelper.close();
            Log.d(DB_DEBUG_LOG,"Closing database....");
        }catch (SQLException e){
            Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                    +Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which gives -1 when the insert fails
     * without throwing, or 0 when a SQLException is caught here. The id column is INTEGER PRIMARY
     * KEY and is not set, so SQLite assigns it.
     */
    public long addToCategoryTable(String image,String categoryEng,String categorySwa){
        long result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(DBHelper.QuotesCategories.COLUMN_CAT_IMAGE,image);
            values.put(DBHelper.QuotesCategories.COLUMN_CAT_ENG,categoryEng);
            values.put(DBHelper.QuotesCategories.COLUMN_CAT_SWA,categorySwa);

            Log.d(DB_DEBUG_LOG,"Adding categories...");
            result = mWritableDb.insert(DBHelper.QuotesCategories.TABLE_NAME,null,values);
        }catch (SQLException e){
            Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                    +Arrays.toString(e.getStackTrace()));
        }
        return result;
    }

    /**
     * Inserting with no id into an empty current table gives row id 1, the row that getCurrent and
     * updateCurrent address. A second insert would create row 2, which neither of them reads.
     */
    public long addToCurrentTable(Integer catId,String catEng,String catSwa){
        long result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(DBHelper.CurrentQuote.CLM_CATEGORY_ID,catId);
            values.put(DBHelper.CurrentQuote.CLM_CAT_ENG,catEng);
            values.put(DBHelper.CurrentQuote.CLM_CAT_SWA,catSwa);

            Log.d(DB_DEBUG_LOG,"Adding current...");
            result = mWritableDb.insert(DBHelper.CurrentQuote.TABLE_NAME,null,values);
        }catch (SQLException e){
            Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                    +Arrays.toString(e.getStackTrace()));
        }
        return result;
    }

    /**
     * favorite is stored as given; getAllFavorites matches only the value 1, so a favourite must
     * be written as 1 to be listed there.
     */
    public long addToQuotesTable(Integer catId,String quoteEng,String quoteSwa,Integer favorite){
        long result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(DBHelper.QuotesTable.COLUMN_CAT_ID,catId);
            values.put(DBHelper.QuotesTable.COLUMN_QUOTE_ENG,quoteEng);
            values.put(DBHelper.QuotesTable.COLUMN_QUOTE_SWA,quoteSwa);
            values.put(DBHelper.QuotesTable.COLUMN_QUOTE_FAV,favorite);

            Log.d(DB_DEBUG_LOG,"Adding quotes...");
            result = mWritableDb.insert(DBHelper.QuotesTable.TABLE_NAME,null,values);
        }catch (SQLException e){
            Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                    +Arrays.toString(e.getStackTrace()));
        }
        return result;
    }

    /**
     * Returns every quote whose cat_id equals catId, as five-field Quotes objects; the id is bound
     * as a query argument, not joined into the SQL text.
     */
    public ArrayList<Quotes> getAllQuotes(Integer catId){
        ArrayList<Quotes> quotesArrayList = new ArrayList<>();

        String[] selectionArgs = {String.valueOf(catId)};

        String[] projection = {
                DBHelper.QuotesTable.COLUMN_ID,
                DBHelper.QuotesTable.COLUMN_CAT_ID,
                DBHelper.QuotesTable.COLUMN_QUOTE_ENG,
                DBHelper.QuotesTable.COLUMN_QUOTE_SWA,
                DBHelper.QuotesTable.COLUMN_QUOTE_FAV
        };

        String selection = DBHelper.QuotesTable.COLUMN_CAT_ID + " = ?";

        Cursor c = mReadableDb.query(DBHelper.QuotesTable.TABLE_NAME,projection,selection,selectionArgs,
                    null,null,null);

        // On an empty result moveToFirst returns false and isAfterLast is already true, so the
        // loop body never runs and an empty list is returned.
        c.moveToFirst();

        while (!c.isAfterLast()){

            // getColumnIndexOrThrow finds each column by name, so the order of the projection does
            // not matter; a name missing from it throws IllegalArgumentException.
            int id = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_ID));
            int cat_id = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_CAT_ID));
            String quote_eng = c.getString(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_QUOTE_ENG));
            String quote_swa = c.getString(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_QUOTE_SWA));
            int favorite = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_QUOTE_FAV));

            quotesArrayList.add(new Quotes(id,cat_id,quote_eng,quote_swa,favorite));

            c.moveToNext();
        }

        // The list holds plain objects built from the rows, so the cursor can be closed before the
        // list is returned.
        c.close();

        return quotesArrayList;
    }

    /**
     * Reads the whole category table with a raw SELECT, with no filter and no ORDER BY, and builds
     * four-field Quotes objects.
     */
    public ArrayList<Quotes> getAllQuotesCategories(){
        ArrayList<Quotes> categories = new ArrayList<>();

        Cursor c = mReadableDb.rawQuery("SELECT * FROM " + DBHelper.QuotesCategories.TABLE_NAME,null);

        c.moveToFirst();
        while (!c.isAfterLast()){
            int id = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesCategories.COLUMN_ID));
            int img = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesCategories.COLUMN_CAT_IMAGE));
            String cat_eng = c.getString(c.getColumnIndexOrThrow(DBHelper.QuotesCategories.COLUMN_CAT_ENG));
            String cat_swa = c.getString(c.getColumnIndexOrThrow(DBHelper.QuotesCategories.COLUMN_CAT_SWA));

            categories.add(new Quotes(id,img,cat_eng,cat_swa));

            c.moveToNext();
        }

        c.close();

        return categories;
    }

    /**
     * Reads only the row whose id is 1, so the list has zero or one element; it is empty until
     * addToCurrentTable has inserted that row.
     */
    public ArrayList<Quotes> getCurrent(){
        ArrayList<Quotes> result = new ArrayList<>();

        String[] selectionArgs = {String.valueOf(1)};

        String[] projection = {
                DBHelper.CurrentQuote.COLUMN_ID,
                DBHelper.CurrentQuote.CLM_CATEGORY_ID,
                DBHelper.CurrentQuote.CLM_CAT_ENG,
                DBHelper.CurrentQuote.CLM_CAT_SWA
        };


        Cursor c = mReadableDb.query(DBHelper.CurrentQuote.TABLE_NAME,projection,
                DBHelper.CurrentQuote.COLUMN_ID + " = ?",selectionArgs,
                null,null,null);

        c.moveToFirst();

        while (!c.isAfterLast()){

            int cat_id = c.getInt(c.getColumnIndexOrThrow(DBHelper.CurrentQuote.CLM_CATEGORY_ID));
            String cat_eng = c.getString(c.getColumnIndexOrThrow(DBHelper.CurrentQuote.CLM_CAT_ENG));
            String cat_swa = c.getString(c.getColumnIndexOrThrow(DBHelper.CurrentQuote.CLM_CAT_SWA));

            result.add(new Quotes(cat_id,cat_eng,cat_swa));

            c.moveToNext();
        }

        c.close();

        return result;
    }

    /**
     * Uses the same projection and row mapping as getAllQuotes but filters on favorite = 1 across
     * all categories; a row holding any other nonzero value is not returned.
     */
    public ArrayList<Quotes> getAllFavorites(){
        ArrayList<Quotes> quotesArrayList = new ArrayList<>();

        String[] selectionArgs = {String.valueOf(1)};

        String[] projection = {
                DBHelper.QuotesTable.COLUMN_ID,
                DBHelper.QuotesTable.COLUMN_CAT_ID,
                DBHelper.QuotesTable.COLUMN_QUOTE_ENG,
                DBHelper.QuotesTable.COLUMN_QUOTE_SWA,
                DBHelper.QuotesTable.COLUMN_QUOTE_FAV
        };

        String selection = DBHelper.QuotesTable.COLUMN_QUOTE_FAV + " = ?";

        Cursor c = mReadableDb.query(DBHelper.QuotesTable.TABLE_NAME,projection,selection,selectionArgs,
                null,null,null);

        c.moveToFirst();
        while (!c.isAfterLast()){

            int id = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_ID));
            int cat_id = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_CAT_ID));
            String quote_eng = c.getString(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_QUOTE_ENG));
            String quote_swa = c.getString(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_QUOTE_SWA));
            int favorite = c.getInt(c.getColumnIndexOrThrow(DBHelper.QuotesTable.COLUMN_QUOTE_FAV));

            quotesArrayList.add(new Quotes(id,cat_id,quote_eng,quote_swa,favorite));

            c.moveToNext();
        }

        c.close();

        return quotesArrayList;
        }

    /**
     * Sets favorite on the row with the given id. Returns true unless update throws SQLException,
     * so a call that matches no row also returns true.
     */
    public boolean updateFavorite(Integer id,int favorite){
            try {
                ContentValues values = new ContentValues();
                values.put(DBHelper.QuotesTable.COLUMN_QUOTE_FAV,favorite);

                mWritableDb.update(DBHelper.QuotesTable.TABLE_NAME,values,
                        "id = ? ",new String[]{Integer.toString(id)});

                Log.d(DB_DEBUG_LOG,"Updating favourites...");
                return true;
            }catch (SQLException e){
                Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                        +Arrays.toString(e.getStackTrace()));
                return false;
            }
        }

    /**
     * Overwrites row 1 of the current table with the given category. If that row does not exist,
     * nothing changes and true is still returned, so addToCurrentTable must have run once before.
     */
    public boolean updateCurrent(Integer catId,String catEng,String catSwa){
        try {
            ContentValues values = new ContentValues();
            values.put(DBHelper.CurrentQuote.CLM_CATEGORY_ID,catId);
            values.put(DBHelper.CurrentQuote.CLM_CAT_ENG,catEng);
            values.put(DBHelper.CurrentQuote.CLM_CAT_SWA,catSwa);

            mWritableDb.update(DBHelper.CurrentQuote.TABLE_NAME,values,
                    "id = ? ",new String[]{Integer.toString(1)});

            Log.d(DB_DEBUG_LOG,"Updating current...");
            return true;
        }catch (SQLException e){
            Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                    +Arrays.toString(e.getStackTrace()));
            return false;
        }
    }

    /**
     * Deletes the category row whose id is cat_id and returns the number of rows removed: 0 if
     * none matched or a SQLException was caught. Quotes with that cat_id stay in the quotes table.
     */
    public long deleteCatItems(int cat_id){
           int result = 0;
           try {
               result = mWritableDb.delete(DBHelper.QuotesCategories.TABLE_NAME,
                       DBHelper.QuotesCategories.COLUMN_ID + " = ?",
                       new String[]{String.valueOf(cat_id)});
           }catch (SQLException e){
               Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                       +Arrays.toString(e.getStackTrace()));
           }

           return result;
    }

    /**
     * Deletes one quote by its primary key, so the result is 1 when the row existed and 0
     * otherwise, including after a caught SQLException.
     */
    public long deleteQuotesItem(int id){
           int result = 0;
           try {
               result = mWritableDb.delete(DBHelper.QuotesTable.TABLE_NAME,
                                DBHelper.QuotesTable.COLUMN_ID + " = ?",
                            new String[]{String.valueOf(id)});
           }catch (SQLException e){
               Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                       +Arrays.toString(e.getStackTrace()));
           }

           return  result;
    }
}
