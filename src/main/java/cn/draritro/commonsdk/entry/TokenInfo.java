package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 360 login's token, from the "data" of its result.
 */
public class TokenInfo {
    private String accessToken;

    /** Null when the text is not a JSON object. */
    public static TokenInfo pareJson(String json) {
        try {
            TokenInfo info = new TokenInfo();
            // A missing access_token gives "", not null.
            info.accessToken = new JSONObject(json).optString("access_token");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }
}
