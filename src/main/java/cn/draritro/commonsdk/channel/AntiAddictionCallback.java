/*
 * Handles the anti-addiction query result: with error_code 0 it reads the status of the first
 * entry in content.ret, otherwise it toasts error_msg. Null or empty input is ignored, and
 * malformed JSON is only printed.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 防沉迷接口
 */
class AntiAddictionCallback implements IDispatcherCallback {
    final QihooLoginPlugin plugin;

    AntiAddictionCallback(QihooLoginPlugin plugin) {
        this.plugin = plugin;
    }

    public void onFinished(String rawJson) {
        LogUtil.log("onFinished  anti-addiction query result = " + rawJson);
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                // optInt gives 0 when error_code is missing, so a reply without it takes the
                // success branch.
                int errorCode = json.optInt("error_code");
                if (errorCode == 0) {
                    // A missing content or ret key throws JSONException, which the catch below
                    // prints.
                    JSONObject content = json.getJSONObject("content");
                    if (content != null) {
                        JSONArray ret = content.getJSONArray("ret");
                        if (ret != null) {
                            int len = ret.length();
                            // An empty ret array skips the status read.
                            if (len > 0) {
                                JSONObject data = ret.getJSONObject(0);
                                int statusCode = data.optInt("status");
                                switch (statusCode) {
                                    default:
                                        break;
                                }
                            }

                        }
                    }
                } else {
                    // optString returns an empty string when error_msg is absent, so the toast can
                    // be blank.
                    final String errorMsg = json.optString("error_msg");
                    Toast.makeText(this.plugin.activity, errorMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
