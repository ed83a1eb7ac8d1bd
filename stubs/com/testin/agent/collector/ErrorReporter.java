/*
 * Stand-in for the crash agent's own error report (outside code).
 */
package com.testin.agent.collector;

import android.util.Log;

public class ErrorReporter {
    public static void report(Exception e) {
        Log.e("testin", "collector error", e);
    }
}
