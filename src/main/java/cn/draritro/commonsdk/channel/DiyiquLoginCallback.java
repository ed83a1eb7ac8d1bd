/*
 * Converts the iapppay openid login result into the common SDK's login callbacks for the diyiqu
 * channel. On success it stores the user id in DiyiquSdkImpl's static field and the login name on
 * the instance. It then stores session data built from the app id and key read by init, and
 * reports success with the activity and callback held by DiyiquSdkImpl, so init and login must
 * both have run first.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.iapppay.openid.channel.LoginResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DiyiquLoginCallback implements LoginResultCallback {

    final DiyiquSdkImpl sdk;

    DiyiquLoginCallback(DiyiquSdkImpl diyiquSdkImpl) {
        sdk = diyiquSdkImpl;
    }


    /**
     * Only requestCode 0 signs in; any other code, or a malformed result, is a failed login.
     */
    @Override
    public void onLoginResult(int requestCode, String message) {
        try {
            if (requestCode == 0) {
                // A message that is not valid JSON throws here and is handled by the outer catch,
                // which reports -1.
                JSONObject jsonObject = new JSONObject(message);
                // userID is read as an int and kept as a string; if it is missing or not an int,
                // the outer catch reports a failed login.
                DiyiquSdkImpl.userId = jsonObject.getInt("userID") + "";
                sdk.loginName = jsonObject.getString("loginName");
                LogUtil.log("uid = " + DiyiquSdkImpl.userId);

                // The session data is built in its own try block, so a missing loginToken skips
                // setSessionData and hasCheck but still reports a successful login with the id and
                // name already read.
                JSONObject sessionData = new JSONObject();
                try {
                    sessionData.put("appid", DiyiquSdkImpl.appId);
                    sessionData.put("logintoken", jsonObject.getString("loginToken"));
                    sessionData.put("3KWAN_Appkey", DiyiquSdkImpl.appKey);
                    sessionData.put("channel", "diyiqu");
                    sessionData.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));

                    CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Success is reported even when the inner block failed, so a session without
                // stored session data can still reach the game.
                CallbackUtil
                        .loginSuccess(sdk.activity,
                                DiyiquSdkImpl.userId, sdk.loginName,
                                "diyiqu", sdk.callback);
            } else {
                CallbackUtil.loginFailed(sdk.activity, sdk.callback, -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallbackUtil.loginFailed(sdk.activity, sdk.callback, -1);
        }
    }
}
