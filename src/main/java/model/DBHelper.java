/*
 * Defines the on-disk schema of the quotes database and creates or rebuilds it through the
 * SQLiteOpenHelper callbacks. Three nested contract classes hold the table and column names used
 * both by the CREATE statements here and by the queries in DBAdapter. The platform calls onCreate
 * the first time the database file is opened. It calls onUpgrade or onDowngrade when
 * DATABASE_VERSION differs from the version stored in the file.
 */
package model;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.Arrays;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * The Database name and version
     */
    private static final String DATABASE_NAME = "quotes.db";
    /**
     * Raising this number makes the next open run onUpgrade, which drops every table, so all
     * stored categories, quotes and favourite flags are lost.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Log keys for debugging
     */
    private static final String DB_DEBUG_LOG = "QUOTES_DB_DEBUG";
    private static final String DB_ERROR_LOG = "QUOTES_DB_ERROR";

    /**
     * Contract Class for QuotesCategories table
     */
    public static class QuotesCategories implements BaseColumns{
        public static final String TABLE_NAME = "quotes_categories";
        /**
         * The tables use their own "id" column rather than BaseColumns._ID, so queries must name
         * this constant.
         */
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_CAT_IMAGE = "category_image";
        public static final String COLUMN_CAT_ENG = "category_eng";
        public static final String COLUMN_CAT_SWA = "category_swa";
    }

    /**
     * Contract Class for QuotesTable
     */
    public static class QuotesTable implements BaseColumns{
        public static final String TABLE_NAME = "quotes_table";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_CAT_ID = "cat_id";
        public static final String COLUMN_QUOTE_ENG = "quotes_eng";
        public static final String COLUMN_QUOTE_SWA = "quotes_swa";
        public static final String COLUMN_QUOTE_FAV = "favorite";
    }

    public static class CurrentQuote implements  BaseColumns{
        public static final String TABLE_NAME = "current_table";
        public static final String COLUMN_ID = "id";
        public static final String CLM_CATEGORY_ID = "cat_id";
        public static final String CLM_CAT_ENG = "cat_eng";
        public static final String CLM_CAT_SWA = "cat_swa";
    }

    /**
     * id is INTEGER PRIMARY KEY, so SQLite fills it when an insert leaves it out; the image and
     * both labels are NOT NULL, so an insert missing any of them fails.
     */
    private static final String SQL_CREATE_CAT_TBL = "CREATE TABLE "+QuotesCategories.TABLE_NAME+"("+
                QuotesCategories.COLUMN_ID+" INTEGER PRIMARY KEY, "+
                QuotesCategories.COLUMN_CAT_IMAGE+" TEXT NOT NULL, "+
                QuotesCategories.COLUMN_CAT_ENG+" TEXT NOT NULL, "+
                QuotesCategories.COLUMN_CAT_SWA+" TEXT NOT NULL )";

    private static final String SQL_DELETE_CAT_TABLE = "DROP TABLE IF EXISTS "+QuotesCategories.TABLE_NAME;

    /**
     * cat_id and favorite may be null; only the two quote texts are required.
     */
    private static final String SQL_CREATE_QUOTE_TBL = "CREATE TABLE "+QuotesTable.TABLE_NAME+"("+
                QuotesTable.COLUMN_ID+" INTEGER PRIMARY KEY, "+
                QuotesTable.COLUMN_CAT_ID+" INTEGER, "+
                QuotesTable.COLUMN_QUOTE_ENG+" TEXT NOT NULL, "+
                QuotesTable.COLUMN_QUOTE_SWA+" TEXT NOT NULL, "+
                QuotesTable.COLUMN_QUOTE_FAV+" INTEGER )";

    private static final String SQL_DELETE_QUOTES_TABLE = "DROP TABLE IF EXISTS "+QuotesTable.TABLE_NAME;

    /**
     * Same shape as the category table: an automatic id, a nullable cat_id and two required
     * labels.
     */
    private static final String SQL_CREATE_CURRENT_TBL = "CREATE TABLE "+CurrentQuote.TABLE_NAME+"("+
                CurrentQuote.COLUMN_ID+" INTEGER PRIMARY KEY, "+
                CurrentQuote.CLM_CATEGORY_ID+" INTEGER, "+
                CurrentQuote.CLM_CAT_ENG+" TEXT NOT NULL, "+
                CurrentQuote.CLM_CAT_SWA+" TEXT NOT NULL )";

    private static final String SQL_DELETE_CURRENT_TABLE = "DROP TABLE IF EXISTS "+CurrentQuote.TABLE_NAME;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates all three tables in one callback. A SQLException is logged and not rethrown, so a
     * failing statement stops the ones after it from running.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(SQL_CREATE_CAT_TBL);
            db.execSQL(SQL_CREATE_QUOTE_TBL);
            db.execSQL(SQL_CREATE_CURRENT_TBL);
        }catch (SQLException e){
            Log.e(DB_ERROR_LOG,e.getLocalizedMessage()+ " in line:\n"
                    +Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Drops all three tables and calls onCreate, so any version change rebuilds an empty schema
     * instead of carrying rows over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_CAT_TABLE);
        db.execSQL(SQL_DELETE_QUOTES_TABLE);
        db.execSQL(SQL_DELETE_CURRENT_TABLE);

        onCreate(db);
    }

    /**
     * Treats a lower version like a higher one; without this override SQLiteOpenHelper throws when
     * the stored version is newer than DATABASE_VERSION.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db,oldVersion,newVersion);
    }
}
