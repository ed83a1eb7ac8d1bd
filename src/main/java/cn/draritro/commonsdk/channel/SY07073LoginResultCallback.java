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

    public void callback(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            int state = jSONObject.getInt("state");
            jSONObject.getString("msg");
            if (state == 1) {
                jSONObject = jSONObject.getJSONObject("data");
                String string = jSONObject.getString("username");
                str = jSONObject.getString("token");
                this.channel.productName = string;
                this.channel.productDesc = str;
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
