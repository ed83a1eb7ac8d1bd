/*
 * Stand-in for the crash agent's state (outside code): whether it has collected, and the
 * foreground state, whose state code is 1 in the foreground and 0 in the background.
 */
package com.testin.agent.util;

import android.content.Context;

public class AgentState {
    private static boolean collected;
    private static boolean foreground;

    public static boolean hasCollected(Context context) {
        return collected;
    }

    public static void setCollected(Context context) {
        collected = true;
    }

    public static void setForeground(Context context, boolean isForeground) {
        foreground = isForeground;
    }

    static boolean isForeground(Context context) {
        return foreground;
    }

    public static int getStateCode(Context context) {
        return foreground ? 1 : 0;
    }
}
