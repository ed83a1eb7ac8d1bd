/*
 * Stand-in for the crash agent's report record (outside code); toString is its JSON.
 */
package com.testin.agent.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class CrashData {
    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    public void setType(String v) { fields.put("type", v); }
    public void setTimestamp(String v) { fields.put("timestamp", v); }
    public void setCode(String v) { fields.put("code", v); }
    public void setSdkVersion(String v) { fields.put("sdkVersion", v); }
    public void setDeviceInfo(String v) { fields.put("deviceInfo", v); }
    public void setRuntimeInfo(String v) { fields.put("runtimeInfo", v); }
    public void setCrashToken(String v) { fields.put("crashToken", v); }
    public void setThreadInfo(String v) { fields.put("threadInfo", v); }
    public void setContextInfo(String v) { fields.put("contextInfo", v); }
    public void setExtra(String v) { fields.put("extra", v); }
    public void setContextExtra(String v) { fields.put("contextExtra", v); }
    public void setEnvInfo(String v) { fields.put("envInfo", v); }
    public void setFlag(int v) { fields.put("flag", v); }
    public void setStateCode(int v) { fields.put("stateCode", v); }

    @Override
    public String toString() {
        return new JSONObject(fields).toString();
    }
}
