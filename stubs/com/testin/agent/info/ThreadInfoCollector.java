/*
 * Stand-in for the crash agent's thread collector (outside code): the live threads by name.
 */
package com.testin.agent.info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadInfoCollector {
    public JSONObject collect() throws JSONException {
        JSONArray names = new JSONArray();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            names.put(thread.getName());
        }
        return new JSONObject().put("count", names.length()).put("threads", names);
    }
}
