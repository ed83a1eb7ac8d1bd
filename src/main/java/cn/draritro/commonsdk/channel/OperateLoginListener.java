/*
 * Handles the end of a 4399 login. On success it stores the user id in the shared OperateSdkImpl,
 * builds session data with the app key and game id, and reports the login with the nickname.
 * Otherwise it reports failure with code -1, using the activity and callback held by the same
 * instance.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4399 登录监听类
 */
class OperateLoginListener implements OperateCenter.OnLoginFinishedListener {
	final OperateSdkImpl operateSdkImpl;

	OperateLoginListener(OperateSdkImpl operateSdkImpl) {
		this.operateSdkImpl = operateSdkImpl;
	}

	@Override
	public void onLoginFinished(boolean success, int code, User user) {
		LogUtil.log("Login: " + success + ", " + code + ": "
				+ user.toString());
		String result = OperateCenter.getResultMsg(code) + ": " + user;

		if (success) {
			// The uid is stored on the shared instance first, so the session data and the success
			// callback read the same value.
			operateSdkImpl.userId = user.getUid();
			// 整理后的数据
			JSONObject sessionData = new JSONObject();
			// A JSON error skips the remaining puts and the session update, but success is still
			// reported below.
			try {
				sessionData.put("uid", operateSdkImpl.userId);
				sessionData.put("state", user.getState());
				sessionData.put("key",
						PhoneInfoUtil.getAppId(operateSdkImpl.activity));
				sessionData.put("channel", "4399");
				sessionData.put("game_id", PhoneInfoUtil
						.getGameId(operateSdkImpl.activity));
				CommonBackLoginInfo.getInstance().setSessionData(sessionData);
				CommonBackLoginInfo.getInstance().hasCheck = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Appending an empty string turns a null nickname into the text null.
			CallbackUtil.loginSuccess(operateSdkImpl.activity,
					operateSdkImpl.userId,
					user.getNick() + "", "4399", operateSdkImpl.callback);
		} else {
			CallbackUtil.loginFailed(operateSdkImpl.activity,
					operateSdkImpl.callback, -1);
		}
	}
}
