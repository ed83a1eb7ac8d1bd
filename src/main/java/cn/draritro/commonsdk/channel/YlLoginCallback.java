/*
 * Handles the YL SDK login outcome for YlSdkAdapter.login. Cancel and failure both report code -1.
 * Success stores the user name on the adapter and builds session data for the server check. It
 * then reports success with the user name passed as both id and name.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.model.params.UserInfo;

import org.json.JSONObject;

class YlLoginCallback implements YLLoginCallBack {

	YlLoginCallback(YlSdkAdapter adpat , Activity ac){
		adapter = adpat;
		activity = ac;
	}
	@Override
	public void onLoginCanceled() {
		// 取消登录
		CallbackUtil.loginFailed(activity, adapter.callBack, -1);
	}

	@Override
	public void onLoginFailed() {
		// 登录失败
		CallbackUtil.loginFailed(activity, adapter.callBack, -1);
	}

	@Override
	public void onLoginSuccess(UserInfo info) {
		// 登录成功
		LogUtil.log("onLoginSuccess");
		// userName must be set before the callback fires; createOrder, pay and submitExtendData
		// all depend on it.
		adapter.userName = info.getUserName();

		LogUtil.log("username = " + info.getUserName());

		JSONObject sessionData = new JSONObject();
		try {
			// If a put throws, hasCheck and the session data are not updated, yet loginSuccess is
			// still called below.
			sessionData.put("pid", PhoneInfoUtil.getYouLongPId(activity));
			sessionData.put("token", info.getToken());
			sessionData.put("channel", "yl");
			sessionData.put("game_id", PhoneInfoUtil.getGameId(YlSdkAdapter.activity));
			CommonBackLoginInfo.getInstance().hasCheck = true;
			CommonBackLoginInfo.getInstance().setSessionData(sessionData);
		} catch (Exception e) {
		}

		CallbackUtil.loginSuccess(YlSdkAdapter.activity, adapter.userName, adapter.userName, "yl", adapter.callBack);

	}

	final YlSdkAdapter adapter;
	final Activity activity;

}
