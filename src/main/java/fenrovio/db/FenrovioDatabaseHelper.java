/*
 * Gives read and update access to a prepackaged SQLite database with the tables hc, corinho and
 * Chords. copyDatabase replaces the on-device file with the bundled asset, openDatabase opens it
 * once and keeps it in the database field, and every query and update method goes through that
 * field, so openDatabase must run before them or they throw NullPointerException. The shared
 * column-name arrays fix which index each method reads.
 */
package fenrovio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.elradex.harpchristwhatsapp.HarpaApplication;

import model.HymnItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class FenrovioDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Index 0 is the id used in every lookup, 1 the column searchHymns matches and returns as the
     * title, 2 the text, and 3 the fav flag that setFavorite writes and getFavorites filters on.
     */
    public static final String[] hymnColumns = {"id", "titulo", "texto", "fav"};
    /**
     * getChords reads only index 2; the other columns are selected but not read.
     */
    public static final String[] chordColumns = {"id", "objectid", "chord", "modifieddate"};
    /**
     * Same layout as the hc columns: index 1 is searched by searchChoruses and returned as the
     * title, index 2 is the text that getChorus returns.
     */
    public static final String[] chorusColumns = {"id", "corinho", "text", "fav"};

    /**
     * Null until openDatabase runs; nothing in this class closes it afterwards.
     */
    public SQLiteDatabase database = null;

    // The bundled database is shipped as an asset named fenrovio.jpg
    public FenrovioDatabaseHelper(Context context) {
        super(context, "fenrovio.jpg", null, 1);
    }

    /**
     * Overwrites the installed database with the bundled asset, so any favourites saved on the
     * device are lost. An IOException is printed and the partial file removed, so the next start
     * copies again.
     */
    public static void copyDatabase(HarpaApplication context) {
        // getDatabasePath resolves the same location SQLiteOpenHelper uses for this name, so the
        // copy replaces the file openDatabase will open.
        File databaseFile = context.getDatabasePath("fenrovio.jpg");
        if (databaseFile.exists()) {
            databaseFile.delete();
        }
        // Try-with-resources closes both streams, including when a read or write throws.
        try (OutputStream myOutput = new FileOutputStream(databaseFile);
             InputStream myInput = context.getResources().getAssets().open("fenrovio.jpg")) {
            // Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte asset
            // goes out as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            while (true) {
                int length;
                if ((length = myInput.read(buffer)) <= 0) break;
                Log.e("BD", String.valueOf(length));
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } catch (IOException e) {
            e.printStackTrace();
            databaseFile.delete();
            return;
        }
    }

    public boolean isFavorite(int id) {
        // The id is an int, so concatenating it gives a selection such as "id = 12" with no
        // quoting needed. Returns true as soon as a matching row has fav equal to 1; no row, or
        // any other fav value, gives false.
        Cursor myCursor = this.database.query("hc", hymnColumns, hymnColumns[0] + " = " + id, null, null, null, null);
        if (myCursor.getCount() > 0) {
            while (myCursor.moveToNext()) {
                if (myCursor.getInt(myCursor.getColumnIndex(hymnColumns[3])) == 1) {
                    myCursor.close();
                    return true;
                }
            }
        }
        myCursor.close();
        return false;
    }

    public String getChords(int id) {
        // Null when no row has this id; otherwise the chord column of the last matching row, which
        // is null if that column is NULL.
        Cursor myCursor = this.database.query("Chords", chordColumns, chordColumns[0] + " = " + id, null, null, null, null);
        String s = null;
        if (myCursor.getCount() > 0) {
            s = "";
            while (myCursor.moveToNext()) {
                s = myCursor.getString(myCursor.getColumnIndex(chordColumns[2]));
            }
        }
        myCursor.close();
        return s;
    }

    public String getChorus(int id) {
        // Same lookup pattern as getChords, returning the text column of the matching corinho row.
        Cursor myCursor = this.database.query("corinho", chorusColumns, chorusColumns[0] + " = " + id, null, null, null, null);
        String s = null;
        if (myCursor.getCount() > 0) {
            s = "";
            while (myCursor.moveToNext()) {
                s = myCursor.getString(myCursor.getColumnIndex(chorusColumns[2]));
            }
        }
        myCursor.close();
        return s;
    }

    public String getHymnText(int id) {
        // Same lookup pattern, returning the text column of the matching hc row.
        Cursor myCursor = this.database.query("hc", hymnColumns, hymnColumns[0] + " = " + id, null, null, null, null);
        String s = null;
        if (myCursor.getCount() > 0) {
            s = "";
            while (myCursor.moveToNext()) {
                s = myCursor.getString(myCursor.getColumnIndex(hymnColumns[2]));
            }
        }
        myCursor.close();
        return s;
    }

    public ArrayList getAllChoruses() {
        // Returns null rather than an empty list when the table has no rows, so callers must check
        // for null; each item gets the id as its number and column 1 as its title.
        Cursor myCursor = this.database.query("corinho", chorusColumns, null, null, null, null, null);
        if (myCursor.getCount() <= 0) {
            myCursor.close();
            return null;
        }
        ArrayList<HymnItem> list = new ArrayList<>();
        while (myCursor.moveToNext()) {
            HymnItem item = new HymnItem();
            item.number = myCursor.getString(myCursor.getColumnIndex(chorusColumns[0]));
            item.title = myCursor.getString(myCursor.getColumnIndex(chorusColumns[1]));
            list.add(item);
        }
        myCursor.close();
        return list;
    }

    public ArrayList getFavorites() {
        // Only rows whose fav is exactly 1 are returned; other nonzero values do not count. No
        // matches gives null.
        Cursor myCursor = this.database.query("hc", hymnColumns, hymnColumns[3] + " = 1", null, null, null, null);
        if (myCursor.getCount() <= 0) {
            myCursor.close();
            return null;
        }
        ArrayList<HymnItem> list = new ArrayList<>();
        while (myCursor.moveToNext()) {
            HymnItem item = new HymnItem();
            item.number = myCursor.getString(myCursor.getColumnIndex(hymnColumns[0]));
            item.title = myCursor.getString(myCursor.getColumnIndex(hymnColumns[1]));
            list.add(item);
        }
        myCursor.close();
        return list;
    }

    public void openDatabase() {
        // Later calls keep the first handle, so repeated calls are harmless and return without
        // reopening.
        if (this.database != null) return;
        this.database = this.getWritableDatabase();
    }

    /**
     * SQLiteOpenHelper calls this only when the opened database reports version 0; the three
     * tables match the column arrays above, each with id as an autoincrement primary key.
     */
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table hc (id integer primary key autoincrement, titulo text,texto text,fav integer)");
            db.execSQL("create table corinho (id integer primary key autoincrement, corinho text,text text,fav integer)");
            db.execSQL("create table Chords (id integer primary key autoincrement, objectid text,chord text,modifieddate text)");
        } catch (SQLiteException e) {
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.database.execSQL("DROP TABLE IF EXISTS hc");
        this.database.execSQL("DROP TABLE IF EXISTS corinho");
        this.database.execSQL("DROP TABLE IF EXISTS Chords");
    }

    public ArrayList searchChoruses(String title) {
        // The title is a bound argument wrapped in %, so any name containing it matches and an
        // empty string matches every row; % and _ typed in the title still act as LIKE wildcards,
        // and SQLite's LIKE ignores case for ASCII letters by default. No match gives null.
        Cursor myCursor = this.database.query("corinho", chorusColumns, chorusColumns[1] + " LIKE ?", new String[]{"%" + title + "%"}, null, null, null);
        if (myCursor.getCount() <= 0) {
            myCursor.close();
            return null;
        }
        ArrayList<HymnItem> list = new ArrayList<>();
        while (myCursor.moveToNext()) {
            HymnItem item = new HymnItem();
            item.number = myCursor.getString(myCursor.getColumnIndex(chorusColumns[0]));
            item.title = myCursor.getString(myCursor.getColumnIndex(chorusColumns[1]));
            list.add(item);
        }
        myCursor.close();
        return list;
    }

    public ArrayList searchHymns(String title) {
        // Same substring search on the hc column at index 1, returning null when nothing matches.
        Cursor myCursor = this.database.query("hc", hymnColumns, hymnColumns[1] + " LIKE ?", new String[]{"%" + title + "%"}, null, null, null);
        if (myCursor.getCount() <= 0) {
            myCursor.close();
            return null;
        }
        ArrayList<HymnItem> list = new ArrayList<>();
        while (myCursor.moveToNext()) {
            HymnItem item = new HymnItem();
            item.number = myCursor.getString(myCursor.getColumnIndex(hymnColumns[0]));
            item.title = myCursor.getString(myCursor.getColumnIndex(hymnColumns[1]));
            list.add(item);
        }
        myCursor.close();
        return list;
    }

    public void setFavorite(int id, int status) {
        // Stores status as given, so 1 marks a favourite for isFavorite and getFavorites and any
        // other value clears it; every row with that id is updated, and an unknown id changes
        // nothing.
        ContentValues values = new ContentValues();
        values.put(hymnColumns[3], status);
        this.database.update("hc", values, hymnColumns[0] + " = " + id, null);
    }
}
