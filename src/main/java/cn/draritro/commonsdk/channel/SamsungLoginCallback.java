/*
 * Turns the channel's login result into the common login flow. On code 0 it stores the uid in the
 * adapter's static userId, builds a session JSON object of uid, time, sign, channel tag and game
 * id, and saves it in CommonBackLoginInfo. It then reports success through CallbackUtil using the
 * adapter's current activity and callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SamsungLoginCallback implements LoginCallBack {
    final SamsungSdkAdapter outerAdapter;

    SamsungLoginCallback(SamsungSdkAdapter samsungSdkAdapter) {
        super();
        this.outerAdapter = samsungSdkAdapter;
    }

    @Override
    public void callback(int code, String uid, String time, String sign, String extra) {
        LogUtil.log("arg0 " + code + "arg1 " + uid);
        // Only code 0 counts as success, and the uid stored here is the id that createOrder, pay
        // and submitExtendData read later.
        if (code == 0) {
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
                // The empty string stands in the token slot of loginSuccess, since the session
                // data stored above carries the sign.
                CallbackUtil.loginSuccess(outerAdapter.activity, uid, "", "samsung", outerAdapter.callBack);
            } catch (JSONException e) {
                // If any put throws, the trace is printed and the game gets neither a success nor
                // a failure callback.
                e.printStackTrace();
            }
        } else {
            // The channel's own code is dropped, so every failure reaches the game as -1.
            CallbackUtil.loginFailed(outerAdapter.activity, outerAdapter.callBack, -1);
        }


    }
}
