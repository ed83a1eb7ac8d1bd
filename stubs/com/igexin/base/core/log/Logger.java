/* Stand-in for the push SDK's logger (outside code): to Android's log. */
package com.igexin.base.core.log;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("pushsdk", message);
    }
}
