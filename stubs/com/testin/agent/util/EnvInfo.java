/*
 * Stand-in for the crash agent's environment collector (outside code).
 */
package com.testin.agent.util;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvInfo {
    public static JSONObject collect() throws JSONException {
        return new JSONObject().put("locale", Locale.getDefault().toString())
                .put("timezone", TimeZone.getDefault().getID()).put("vm", System.getProperty("java.vm.version"));
    }
}
