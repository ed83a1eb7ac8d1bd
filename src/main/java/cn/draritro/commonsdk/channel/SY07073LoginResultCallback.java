/*
 * Handles the channel SDK's login reply. On a "state" of 1 it copies data.username into
 * productName and data.token into productDesc, then starts AccountVerifyTask to check them against
 * the server. Any other state, or a JSON error, reports login failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import org.json.JSONException;
import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;

class SY07073LoginResultCallback implements SDKCallBack {
    final SY07073Channel channel;

    SY07073LoginResultCallback(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    public void callback(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int state = json.getInt("state");
            // The value is unused, but a missing "msg" throws and so fails the login.
            json.getString("msg");
            if (state == 1) {
                json = json.getJSONObject("data");
                String username = json.getString("username");
                result = json.getString("token");
                // These must be set before the task starts, because doVerify reads them to build
                // the signed request.
                this.channel.productName = username;
                this.channel.productDesc = result;
                new AccountVerifyTask(this.channel).execute(new Void[0]);
                return;
            }
            CallbackUtil.loginFailed(this.channel.activity, this.channel.callback, -1);
        } catch (JSONException e) {
            e.printStackTrace();
            CallbackUtil.loginFailed(this.channel.activity, this.channel.callback, -1);
        }
    }
}
