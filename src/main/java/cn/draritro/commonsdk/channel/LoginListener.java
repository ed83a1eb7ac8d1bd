package cn.draritro.commonsdk.channel;

import android.preference.PreferenceManager;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 3k SDK's login and switch-account result. On success the uid is kept and saved, the session
 * goes to the platform server for verification and the login is reported; else it fails.
 */
class LoginListener implements LoginCallBack {
    final ThreeKSdk sdk;

    LoginListener(ThreeKSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void callback(int code, String userId, String time, String sign, String extra) {
        // A non-zero code goes to notifyResult unchanged.
        if (code != 0) {
            sdk.notifyResult(code);
            return;
        }
        // Static, so every ThreeKSdk sees the last login.
        ThreeKSdk.uid = userId;
        // commit() writes synchronously on this thread; the uid is saved under "3k_uid".
        PreferenceManager.getDefaultSharedPreferences(sdk.activity).edit().putString("3k_uid", userId).commit();
        JSONObject session = new JSONObject();
        try {
            session.put("uid", userId);
            session.put("time", time);
            session.put("sign", sign);
            session.put("channel", "3k");
            session.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackUtil.loginSuccess(sdk.activity, userId, "", "3k", ThreeKSdk.callback);
    }
}
