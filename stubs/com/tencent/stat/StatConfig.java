/*
 * Stand-in for Tencent's analytics config (outside code): the device's analytics id, made once
 * and kept in preferences.
 */
package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class StatConfig {
    public static synchronized String getMid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tencent_stat", Context.MODE_PRIVATE);
        String mid = prefs.getString("mid", null);
        if (mid == null) {
            mid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("mid", mid).commit();
        }
        return mid;
    }
}
