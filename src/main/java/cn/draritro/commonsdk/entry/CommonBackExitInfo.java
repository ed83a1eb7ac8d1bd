package cn.draritro.commonsdk.entry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the result passed back when the exit flow finishes.
 */
public class CommonBackExitInfo {
    public int which;
    public String label;


    /**
     * Returns null for a null or empty string and for text that is not a JSON object.
     */
    public static CommonBackExitInfo parseJson(String jsonInfo) {
        CommonBackExitInfo exitInfo = null;
        if(!TextUtils.isEmpty(jsonInfo)){
            try {
                JSONObject exit = new JSONObject(jsonInfo);
                // A missing or non-numeric "which" gives 0.
                int which = exit.optInt("which",0);
                // A missing "label" gives an empty string rather than null.
                String label = "";
                if(exit.has("label")){
                    label = exit.getString("label");
                }
                // The object is only created once parsing succeeds, so a caller never gets a
                // half-filled result.
                exitInfo= new CommonBackExitInfo();
                exitInfo.which = which;
                exitInfo.label = label;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return exitInfo;
    }

    @Override
    public String toString() {
        // "which" is written as a quoted string, so 3 comes out as "3" and not as a JSON number;
        // the label is quoted with its quotes and backslashes escaped.
        return "{ \"which\" : \""+which+"\" , \"label\" : "+JSONObject.quote(label) +"}";
    }
}
