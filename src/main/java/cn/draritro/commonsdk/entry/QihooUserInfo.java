package cn.draritro.commonsdk.entry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A 360 user as the application server describes it: {"id", "name"}.
 */
public class QihooUserInfo {
    private String id;
    private String name;

    /** Null for null or non-JSON text. */
    public static QihooUserInfo parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return parseUserInfo(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static QihooUserInfo parseUserInfo(JSONObject json) {
        QihooUserInfo info = new QihooUserInfo();
        // A missing key gives "" rather than null, so isValid is false when id is absent.
        info.id = json.optString("id");
        info.name = json.optString("name");
        return info;
    }

    /** A user has an id. */
    public boolean isValid() {
        return !TextUtils.isEmpty(id);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
