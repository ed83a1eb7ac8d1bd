/*
 * Stand-in for the crash agent's device collector (outside code): the device's build facts.
 */
package com.testin.agent.info;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    public JSONObject collect() throws JSONException {
        return new JSONObject().put("model", Build.MODEL).put("manufacturer", Build.MANUFACTURER)
                .put("sdk", Build.VERSION.SDK_INT).put("release", Build.VERSION.RELEASE);
    }
}
