/* Stand-in for the push SDK's core (outside code): it holds the SDK's database, a real SQLiteOpenHelper. */
package com.igexin.push.core;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.igexin.push.config.PushConfig;

public class PushCore {
    private static PushCore instance;

    private SQLiteOpenHelper dbHelper;

    public static synchronized PushCore getInstance() {
        if (instance == null) {
            instance = new PushCore();
        }
        return instance;
    }

    /** The app the SDK runs in, as Android's activity thread knows it. */
    public static Context appContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized SQLiteOpenHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new SQLiteOpenHelper(appContext(), PushConfig.dbName, null, 2) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return dbHelper;
    }
}
