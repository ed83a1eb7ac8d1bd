/*
 * Handles the result of the SdkCenterManger login view that ZhuoyouSdk.login opens. On code 0 it
 * stores the uid statically on ZhuoyouSdk, saves a session JSON in CommonBackLoginInfo and reports
 * login success; otherwise it reports failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ZhuoyouLoginCallback implements LoginCallBack {
    final ZhuoyouSdk sdk;

    ZhuoyouLoginCallback(ZhuoyouSdk zhuoyouSdk) {
        this.sdk = zhuoyouSdk;
    }

    public void callback(int code, String userId, String time,
                         String sign, String extra) {
        LogUtil.log("arg0 " + code + "arg1 " + userId);
        // Only code 0 counts as success; every other code goes to loginFailed.
        if (code == 0) {
            ZhuoyouSdk.uid = userId;
            //保存sessionData 到 CommonBackLoginInfo


            JSONObject object = new JSONObject();

            try {
                object.put("uid", userId);
                object.put("time", time);
                object.put("sign", sign);
                object.put("channel", "zysc");
                object.put("game_id", PhoneInfoUtil.getGameId(this.sdk.activity));

                // hasCheck is set together with the session data, before the game is told of the
                // login.
                CommonBackLoginInfo.getInstance().setSessionData(object);
                CommonBackLoginInfo.getInstance().hasCheck = true;

                CallbackUtil.loginSuccess(this.sdk.activity, userId, "", "zysc", this.sdk.callback);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            CallbackUtil.loginFailed(this.sdk.activity, this.sdk.callback, -1);
        }
    }
}
