/*
 * Turns the Jolo account result into a platform login. On result code "200" it keeps the user in a
 * static field, stores the session for the platform, and reports success; any other code reports
 * failure through the adapter.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jolo.account.Jolo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Jolo account's result: on "200" the user is kept and the session goes to the platform
 * server; anything else fails the login.
 */
class JoloAccountListener implements Jolo.onAccountResult {
    final JoloAdapter adapter;

    JoloAccountListener(JoloAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAccount(String resultCode, String userId, String userName, String session) {
        // Only the exact text "200" counts as success; null or any other code, such as "201",
        // fails.
        if (!"200".equals(resultCode)) {
            adapter.reportFailure();
            return;
        }
        // The static userInfo is replaced on every successful login.
        JoloAdapter.userInfo = new JoloUserInfo(userId, userName, session);
        JSONObject sessionData = new JSONObject();
        try {
            // Jolo sessions use the keys user_id and session, where other channels use uid and
            // token.
            sessionData.put("user_id", userId);
            sessionData.put("session", session);
            sessionData.put("channel", "jolo");
            sessionData.put("game_id", PhoneInfoUtil.getGameId(adapter.activity));
            CommonBackLoginInfo.getInstance().setSessionData(sessionData);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            // A JSON error is only printed; the login is still reported as a success.
            e.printStackTrace();
        }
        CallbackUtil.loginSuccess(adapter.activity, userId, userName, "jolo", adapter.callBack);
    }
}
