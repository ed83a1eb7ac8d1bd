package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Umipay account events: a login (code 0) keeps the user and goes to the platform server with
 * its session; a failed one fails the login; a logout sends the game back to its login.
 */
class UmipayAccountCallback implements AccountCallbackListener {
    final UmipayAdapter adapter;

    UmipayAccountCallback(UmipayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLogin(int code, GameUserInfo user) {
        // A non-zero code or a missing user fails the login, and nothing is stored.
        if (code != 0 || user == null) {
            adapter.notifyLoginFailed();
            return;
        }
        // Role-data reports read this user and send an empty uid while it is null.
        adapter.gameUser = user;
        JSONObject session = new JSONObject();
        // If a put throws, the error is only printed and login success is still reported, without
        // this session data.
        try {
            session.put("openid", user.getOpenId());
            session.put("sid", user.getSid());
            session.put("channel", "umi");
            session.put("game_id", PhoneInfoUtil.getGameId(adapter.activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The open id serves as both the user id and the name.
        CallbackUtil.loginSuccess(adapter.activity, user.getOpenId() + "", user.getOpenId() + "", "umi",
                adapter.callBack);
    }

    @Override
    public void onLogout(int code) {
        // Any logout code clears the user and sends the game back to its login with code 0.
        adapter.gameUser = null;
        adapter.callBack.ReloginOnFinish("注销成功", 0);
    }
}
