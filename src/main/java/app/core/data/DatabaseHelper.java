/*
 * Keeps one config row in the SQLite table adview of config.db, with 50 text columns from c0 to
 * c49. replaceConfig writes that row; onCreate and onUpgrade shape the table.
 */
package app.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the last config answer in the table adview: one row of 50 text columns in AppConfig's
 * order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Sets the size of the table, the ContentValues keys and the value arrays that callers build.
     */
    public static final int COLUMNS = 50;

    public DatabaseHelper(Context context) {
        super(context, "config.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table adview (");
        for (int i = 0; i < COLUMNS; i++) {
            // Builds "c0 text, c1 text, …, c49 text" and puts no comma before the first column.
            sql.append(i == 0 ? "" : ", ").append("c").append(i).append(" text");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change discards the saved row; the next config answer refills it.
        db.execSQL("drop table if exists adview");
        onCreate(db);
    }

    /** Replaces the saved row with these 50 values. */
    public void replaceConfig(String[] values) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues row = new ContentValues();
        // Reads values[0] to values[49], so a shorter array throws before the database is touched.
        for (int i = 0; i < COLUMNS; i++) {
            row.put("c" + i, values[i]);
        }
        db.beginTransaction();
        try {
            // Clearing the table before the insert leaves a single row after each successful call,
            // which SplashTest checks as a row count of 1.
            db.delete("adview", null, null);
            db.insert("adview", null, row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
