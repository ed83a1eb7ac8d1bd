/*
 * Handles the 2324 SDK's login answer. On success it stores the session id on the adapter and the
 * token in a static field, builds a session for CommonBackLoginInfo under channel "3g" and reports
 * the login through the adapter's callBack.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jiubang.game2324.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 2324 SDK's login result: the session goes to the platform server with the token as the uid;
 * any other code fails the login.
 */
class LoginCallBackAdapter implements LoginCallBack {
    final JiubangSdkAdapter adapter;
    final Activity activity;

    LoginCallBackAdapter(JiubangSdkAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void callback(int code, String sessionId, String token) {
        if (code != 0) {
            // No state is touched on failure, so a previous login's token and session stay in
            // place.
            adapter.notifyLoginFailure();
            return;
        }
        // The session id goes on this adapter instance, the token on a static field that
        // PlayerInfoTask also sends with its reports.
        adapter.sessionId = sessionId;
        JiubangSdkAdapter.token = token;
        JSONObject session = new JSONObject();
        try {
            session.put("cpid", PhoneInfoUtil.getCPID(activity));
            session.put("gameid", PhoneInfoUtil.getAppId(activity));
            session.put("sid", sessionId);
            session.put("token", token);
            session.put("channel", "3g");
            session.put("game_id", PhoneInfoUtil.getGameId(activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached even when building the session threw, so the game hears of the login either way.
        CallbackUtil.loginSuccess(activity, token, "", "3g", adapter.callBack);
    }
}
