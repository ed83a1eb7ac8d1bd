/*
 * Takes each ShouMeng SDK event and reports it to the game through the adapter's callBack. A
 * successful login stores the user id and login time in the adapter's static fields and the
 * session id on the instance. It then builds the session JSON that CommonBackLoginInfo keeps, with
 * hasCheck set, and only after that reports success.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sdklm.listener.OnSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every ShouMeng SDK result: init, login (keeps the user id, session id and login time),
 * logout and payment, reported to the game.
 */
class ShouMengSdkListener implements OnSDKListener {
    final ShouMengSdkAdapter adapter;

    ShouMengSdkListener(ShouMengSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInit(int code, String message) {
        if (code == 0) {
            adapter.callBack.initOnFinish("初始化成功", 0);
        } else {
            adapter.callBack.initOnFinish("初始化失败," + message, -1);
        }
    }

    @Override
    public void onLogin(int code, String userId, String sessionId) {
        if (code != 0) {
            // Code 2 is passed on as 2, and every other failing code becomes -1; for example, code
            // 5 reports -1.
            CallbackUtil.loginFailed(adapter.activity, adapter.callBack, code == 2 ? 2 : -1);
            return;
        }
        ShouMengSdkAdapter.userId = userId;
        // The login time starts from the SDK's success, and ShouMengExtendDataTask counts online
        // seconds from it.
        ShouMengSdkAdapter.loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        adapter.sessionId = sessionId;
        try {
            JSONObject session = new JSONObject();
            session.put("uid", userId);
            session.put("sessionid", sessionId);
            session.put("channel", "shoumeng");
            session.put("game_id", PhoneInfoUtil.getGameId(adapter.activity));
            CommonBackLoginInfo.getInstance().setSessionData(session);
            CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackUtil.loginSuccess(adapter.activity, userId, "", "shoumeng", adapter.callBack);
    }

    @Override
    public void onLogout() {
        adapter.callBack.logoutOnFinish("注销成功", 0);
    }

    @Override
    public void onPay(int code, String cpOrderId) {
        // Code 0 maps to 0, and any other code maps to -2.
        CallbackUtil.payResult(adapter.callBack, code == 0 ? 0 : -2);
    }
}
