/*
 * Both overloads end in the two-argument one, and nothing is written until some caller sets
 * isDebug, which starts false.
 */
package cn.draritro.commonsdk.util;

import android.util.Log;

/**
 * Logs through android.util.Log while debugging is on.
 */
public class LogUtil {
    private static final String TAG = "commonsdk";

    public static boolean isDebug;

    public static void log(String msg) {
        log(msg, TAG);
    }

    public static void log(String msg, String tag) {
        if (isDebug) {
            // A null message is logged as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }
}
