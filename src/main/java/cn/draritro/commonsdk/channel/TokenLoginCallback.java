package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import org.json.JSONException;
import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;

class TokenLoginCallback implements SDKCallBack {
    final SY07073Channel channel;

    TokenLoginCallback(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    public void callback(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            int state = jSONObject.getInt("state");
            jSONObject.getString("msg");
            if (state == 1) {
                jSONObject = jSONObject.getJSONObject("data");
                String string = jSONObject.getString("username");
                this.channel.productDesc = jSONObject.getString("token");
                this.channel.productName = string;
                new AccountVerifyTask(this.channel).execute(new Void[0]);
                return;
            }
            CallbackUtil.loginFailed(this.channel.activity, this.channel.callback, (byte) -1);
        } catch (JSONException e) {
            e.printStackTrace();
            CallbackUtil.loginFailed(this.channel.activity, this.channel.callback, (byte) -1);
        }
    }
}
