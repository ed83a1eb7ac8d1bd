/*
 * Passes the channel SDK's initialisation reply to the common callback. A "state" of 1 gives
 * initOnFinish code 0; any other state, or JSON that is unparsable or missing "state" or "msg",
 * gives -1 with the same failure text.
 */
package cn.draritro.commonsdk.channel;

import org.json.JSONException;
import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;

class InitResultCallback implements SDKCallBack {
    final SY07073Channel channel;

    InitResultCallback(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    public void callback(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int state = json.getInt("state");
            // The value is unused, but a missing "msg" throws and so turns into a failure.
            json.getString("msg");
            if (state == 1) {
                this.channel.callback.initOnFinish("初始化成功", 0);
                return;
            }
            this.channel.callback.initOnFinish("初始化失败,获取参数失败", -1);
        } catch (JSONException e) {
            e.printStackTrace();
            this.channel.callback.initOnFinish("初始化失败,获取参数失败", -1);
        }
    }
}
