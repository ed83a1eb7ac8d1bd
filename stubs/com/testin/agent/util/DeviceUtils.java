/*
 * Stand-in for the crash agent's device helpers (outside code): memory in use and the app.
 */
package com.testin.agent.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {
    public static JSONObject getRuntimeInfo() throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        return new JSONObject().put("totalMemory", runtime.totalMemory()).put("freeMemory", runtime.freeMemory())
                .put("maxMemory", runtime.maxMemory());
    }

    public static String getContextInfo(Context context) {
        return context.getPackageName();
    }

    public static String getContextExtra(Context context) {
        return AgentState.isForeground(context) ? "foreground" : "background";
    }
}
