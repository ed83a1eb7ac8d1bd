/*
 * Stand-in for the push SDK's database tables (outside code): a table with its columns, created
 * when missing, dropped and made again on an upgrade, and its rows read on a load.
 */
package com.igexin.push.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DbTable {
    public final String name;
    private final String columns;
    private final List<ContentValues> rows = new ArrayList<ContentValues>();

    public DbTable(String name, String columns) {
        this.name = name;
        this.columns = columns;
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
    }

    public void upgradeTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + name);
        createTable(db);
    }

    public void loadTable(SQLiteDatabase db) {
        rows.clear();
        Cursor cursor = db.query(name, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
    }

    /** The rows the last load read. */
    public List<ContentValues> getRows() {
        return rows;
    }
}
