/*
 * Handles the relogin view that ZhuoyouSdk.switchAccount opens and does the same work as
 * ZhuoyouLoginCallback: it stores the new uid, replaces the session JSON and reports success, or
 * else reports -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ZhuoyouReloginCallback implements LoginCallBack {
    final ZhuoyouSdk sdk;

    ZhuoyouReloginCallback(ZhuoyouSdk zhuoyouSdk) {
        this.sdk = zhuoyouSdk;
    }

    public void callback(int code, String userId, String time,
                         String sign, String extra) {
        LogUtil.log("callback" + code);
        if (code == 0) {
            // uid is static, so the new account replaces the old one for every later createOrder
            // and submitExtendData call.
            ZhuoyouSdk.uid = userId;
            //保存sessionData 到 CommonBackLoginInfo


            JSONObject object = new JSONObject();

            try {
                object.put("uid", userId);
                object.put("time", time);
                object.put("sign", sign);
                object.put("channel", "zysc");
                // game_id is read from the stored app settings through the activity last saved on
                // ZhuoyouSdk.
                object.put("game_id", PhoneInfoUtil.getGameId(this.sdk.activity));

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
