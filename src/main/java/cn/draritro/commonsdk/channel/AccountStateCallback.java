/*
 * Turns the channel SDK's JSON reply into a pay result. A "State" of 1 (capital S) reports 0 to
 * the channel's callback, and any other value reports -2. Unparsable JSON is only logged and
 * reports nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import org.json.JSONException;
import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;

class AccountStateCallback implements SDKCallBack {
    final SY07073Channel channel;

    AccountStateCallback(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    public void callback(String result) {
        try {
            if (new JSONObject(result).getInt("State") == 1) {
                CallbackUtil.payResult(this.channel.callback, 0);
            } else {
                CallbackUtil.payResult(this.channel.callback, -2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
