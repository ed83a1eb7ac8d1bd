/*
 * Parses the JSON that the exit container page returns through QihooLoginPlugin.exit; any parse
 * failure, including null input, is printed and swallowed.
 */
package cn.draritro.commonsdk.channel;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONObject;

class ContainerResultCallback implements IDispatcherCallback {
    final QihooLoginPlugin plugin;

    ContainerResultCallback(QihooLoginPlugin plugin) {
        this.plugin = plugin;
    }

    public void onFinished(String rawJson) {
        try {
            JSONObject json = new JSONObject(rawJson);
            // which defaults to -1 when the key is absent.
            int id = json.optInt("which", -1);
            json.optString("label");
            switch (id) {
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
