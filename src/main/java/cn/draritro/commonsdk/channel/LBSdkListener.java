/*
 * Receives the LB SDK's asynchronous results and turns them into calls on the adapter's common
 * callback. On a successful login it stores the username as both the shared static uid and the
 * adapter's username. It then builds the session JSON for CommonBackLoginInfo and reports success.
 * Each handler that checks the response treats code 1 as success; any other code becomes -1 for
 * exit and login or -2 for pay.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.ILBSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class LBSdkListener implements ILBSDKListener {

	/**
	 * callBack, activity and channelName are read from the adapter when each result arrives, so
	 * they reflect its latest values.
	 */
	final LBSdkAdapter adapter;

	LBSdkListener(LBSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onExit(Response response) {
		// Code 1 reports exit with 0; any other code reports continuing the game with -1.
		if (response.getCode() == 1) {
			CommonSdkCallBack mCallBack = adapter.callBack;
			mCallBack.exitViewOnFinish("游戏退出", 0);

		} else {
			CommonSdkCallBack mCallBack = adapter.callBack;
			mCallBack.exitViewOnFinish("继续游戏", -1);
		}
	}

	@Override
	public void onLoginResult(LoginResult loginResult) {
		LogUtil.log("登录回调 " + loginResult.getCode());
		if (loginResult.getCode() == 1) { // 登录成功
			// The LB username serves as both the uid and the username.
			String uid = loginResult.getUsername();
			LBSdkAdapter.uid = uid;
			adapter.username = loginResult.getUsername();
			JSONObject json = new JSONObject();
			try {
				// If any put throws, the session is not stored and no success callback is sent.
				json.put("username", adapter.username);
				json.put("logintime",
						loginResult.getLogintime());
				json.put("sign", loginResult.getSign());
				json.put("channel", adapter.channelName);
				json.put("game_id",
						PhoneInfoUtil.getGameId(adapter.activity));
				CommonBackLoginInfo.getInstance().setSessionData(json);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CallbackUtil.loginSuccess(adapter.activity, uid, adapter.username,
						adapter.channelName, adapter.callBack);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// 登录失败
			CallbackUtil.loginFailed(adapter.activity, adapter.callBack, -1);
		}
	}

	@Override
	public void onLogout(Response response) {
		LogUtil.log("注销回调 " + response.getCode());
		CommonSdkCallBack mCallBack = adapter.callBack;
		// Every logout response, whatever its code, is reported as a relogin with code 0.
		mCallBack.ReloginOnFinish("用户切换账号", 0);
	}

	@Override
	public void onPayResult(Response response) {
		if (response.getCode() == 1) {
			// Code 1 maps to 0 and anything else to -2.
			CallbackUtil.payResult(adapter.callBack, 0);
		} else {
			CallbackUtil.payResult(adapter.callBack, -2);
		}
	}

	@Override
	public void onResult(Response response) {
		// General results are only logged.
		LogUtil.log("普通回调 " + response.getCode());
	}

}
