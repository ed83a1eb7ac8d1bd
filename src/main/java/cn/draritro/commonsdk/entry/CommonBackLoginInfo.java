package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login result passed back to the game; one instance, filled by the channel and CallbackUtil.
 */
public class CommonBackLoginInfo {
    /**
     * One shared result: every login writes into the same fields, so values from an earlier login,
     * such as isChangeUser or hasCheck, stay until overwritten.
     */
    private static CommonBackLoginInfo instance;

    public String userId = "";
    public String userName = "";
    public int statusCode;
    public String timestamp = "";
    public boolean isChangeUser;
    /** True when the session data is to be verified by the platform server. */
    public boolean hasCheck;
    public String channelToken = "";
    private JSONObject sessionData;

    public static synchronized CommonBackLoginInfo getInstance() {
        if (instance == null) {
            instance = new CommonBackLoginInfo();
        }
        return instance;
    }

    /** The channel's session data the platform server verifies. */
    public void setSessionData(JSONObject sessionData) {
        this.sessionData = sessionData;
    }

    public JSONObject getSessionData() {
        return sessionData;
    }

    @Override
    public String toString() {
        // Only these five fields go to the game; the session data, channel token and hasCheck do
        // not.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userName", userName);
            json.put("statusCode", statusCode);
            json.put("timestamp", timestamp);
            json.put("isChangeUser", isChangeUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
