/*
 * Turns a successful SsGameApi login into the common login result. It fills JrttSdk's uid and
 * session token, stores session data in the shared CommonBackLoginInfo and reports success; an
 * exception reports a failed login with code -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ss.android.login.sdk.StatusCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LoginStatusCallback implements StatusCallback {

    private final JrttSdk platform;

    LoginStatusCallback(JrttSdk platformObj) {
        this.platform = platformObj;
    }

    @Override
    public void onException(Exception e) {
        CallbackUtil.loginFailed(JrttSdk.currentActivity, platform.callBack, -1);
    }

    @Override
    public void onSuccess(String loginAccount, long loginTime) {
        // Both uid and sessionToken take the callback's loginTime as text, so 1500 becomes "1500".
        // uid is static, so createOrder and reporting see it.
        platform.uid = loginTime + "";
        platform.sessionToken = loginTime + "";
        JSONObject sessionData = new JSONObject();

        try {
            sessionData.put("client_key", platform.appId);
            sessionData.put("uid", platform.uid);
            sessionData.put("access_token", loginAccount);
            sessionData.put("channel", "jrtt");
            sessionData.put("game_id", PhoneInfoUtil.getGameId(JrttSdk.currentActivity));
            CommonBackLoginInfo.getInstance().setSessionData(sessionData);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            CallbackUtil.loginSuccess(JrttSdk.currentActivity, platform.uid, platform.sessionToken, "jrtt", platform.callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
