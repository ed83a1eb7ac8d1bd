/*
 * Stores the uid on the Pay65Sdk instance, builds a session under channel "65" for
 * CommonBackLoginInfo and reports the login through Pay65Sdk's static callback.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.android.fanyue.sdk.apiinterface.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 65 login dialog's result: the uid and token go to the platform server; a failure fails the
 * login.
 */
class LoginCallback65 implements LoginCallBack {
    final Pay65Sdk sdk;

    LoginCallback65(Pay65Sdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void loginSuccess(String uid, String token) {
        // Stored first; Pay65ExtendDataRunnable sends this uid with its role reports.
        sdk.uid = uid;
        JSONObject session = new JSONObject();
        try {
            session.put("uid", uid);
            session.put("token", token);
            session.put("channel", "65");
            session.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The uid serves as both user id and name, and it is reported even if building the session
        // threw.
        CallbackUtil.loginSuccess(sdk.activity, uid, uid, "65", Pay65Sdk.callback);
    }

    @Override
    public void loginFail(String msg) {
        // The message is not passed on; the failure code is -1.
        sdk.notifyResult(-1);
    }
}
