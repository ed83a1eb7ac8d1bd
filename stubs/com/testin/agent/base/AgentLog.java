/*
 * Stand-in for the crash agent's log (outside code).
 */
package com.testin.agent.base;

import android.util.Log;

public class AgentLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
