/*
 * SQLite store of search keywords in one table, reached through a single instance that is made on
 * first use and bound to the application context. insert deletes any row with the same keyword
 * before adding it, so a repeated keyword gets a new, higher _id. getHistoryLists sorts by _id
 * descending, which puts that keyword at the front. clearDataBase removes every row but keeps the
 * table.
 */
package net.selrozo.b2b2c.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hn.library.HnBaseApplication;

import java.util.ArrayList;

/**
 * Search keywords typed on the live search screen, newest first, each once.
 */
public class HnSearchHistoryHelper extends SQLiteOpenHelper {
    private static HnSearchHistoryHelper instance;

    private HnSearchHistoryHelper() {
        super(HnBaseApplication.getContext(), "hn_search_history.db", null, 1);
    }

    /**
     * synchronized so two threads asking at the same time still get one helper.
     */
    public static synchronized HnSearchHistoryHelper getInstance() {
        if (instance == null) instance = new HnSearchHistoryHelper();
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // keyword is UNIQUE, so inserting a keyword that is already there would be rejected;
        // insert avoids this by deleting the old row first.
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String keyword) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting first is what moves a reused keyword to the top. For example, with rows a(1)
        // and b(2), insert("a") leaves b(2) and a(3), which read back as a, b; AUTOINCREMENT never
        // reuses ids.
        db.delete("history", "keyword = ?", new String[]{keyword});
        ContentValues v = new ContentValues();
        v.put("keyword", keyword);
        db.insert("history", null, v);
    }

    public ArrayList<String> getHistoryLists() {
        ArrayList<String> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails; the database itself is not
        // closed here.
        try (Cursor c = getReadableDatabase().query("history", new String[]{"keyword"}, null, null, null, null, "_id DESC")) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    public void clearDataBase() {
        getWritableDatabase().delete("history", null, null);
    }
}
