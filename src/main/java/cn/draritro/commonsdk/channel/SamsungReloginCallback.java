/*
 * Handles the result of the account-switch view the same way the login callback handles a first
 * login. On code 0 it replaces the static userId, stores a fresh session JSON object in
 * CommonBackLoginInfo and reports success. Any other code reaches the game as a failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SamsungReloginCallback implements LoginCallBack {
    final SamsungSdkAdapter outerAdapter;

    SamsungReloginCallback(SamsungSdkAdapter samsungSdkAdapter) {
        super();
        this.outerAdapter = samsungSdkAdapter;
    }

    @Override
    public void callback(int code, String uid, String time, String sign, String extra) {
        LogUtil.log("callback" + code);
        if (code == 0) {
            // Overwrites the previous account's id, so orders and extend data after a switch use
            // the new uid.
            SamsungSdkAdapter.userId = uid;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
                jsonObject.put("time", time);
                jsonObject.put("sign", sign);
                jsonObject.put("channel", "samsung");
                jsonObject.put("game_id", PhoneInfoUtil.getGameId(outerAdapter.activity));
                CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
                CommonBackLoginInfo.getInstance().hasCheck = true;
                // loginTime is not reset on a switch, so the online time that submitExtendData
                // reports still counts from the first login.
                CallbackUtil.loginSuccess(outerAdapter.activity, uid, "", "samsung", outerAdapter.callBack);
            } catch (JSONException e) {
                // A JSONException leaves the session data and hasCheck unchanged and skips the
                // success callback.
                e.printStackTrace();
            }
        } else {
            CallbackUtil.loginFailed(outerAdapter.activity, outerAdapter.callBack, -1);
        }


    }
}
