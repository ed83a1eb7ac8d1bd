/*
 * Receives the Lewan login view's outcome and forwards it to the common callback: cancel reports
 * code 2 and failure reports -1. On success it parses the returned JSON into the owner's code,
 * userId, registTime, password and channelId fields. It then builds a session object with the
 * token, channel and app and game ids, stores it in CommonBackLoginInfo and marks it checked.
 * Finally it reports login success with the userId.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lewanduo.sdk.view.LoginView;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginStateListener implements LoginView.LoginStateInfo {

	LewanSdkImpl owner;

	public LoginStateListener(LewanSdkImpl innerIns) {
		this.owner = innerIns;
	}

	@Override
	public void onLoginCancel() {
		LogUtil.log("登录取消");
		CallbackUtil.loginFailed(owner.activity, owner.callBack,
				2);
	}

	@Override
	public void onLoginFailed(String err) {
		CallbackUtil.loginFailed(owner.activity, owner.callBack,
				-1);
		LogUtil.log("登录失败回调,错误信息=" + err);
	}

	@Override
	public void onLoginSuccess(String lewanUserinfo) {
		LogUtil.log("登录成功回调 , 服务器返回数据 = ");
		try {
			// Every key is read with getString, so any missing field throws and the outer catch
			// reports -1; fields parsed before the failing key stay set on the owner.
			JSONObject jsonObject = new JSONObject(lewanUserinfo);
			owner.code = jsonObject.getString("code");
			owner.userId = jsonObject.getString("userId");
			@SuppressWarnings("unused")
			String userName = jsonObject.getString("userName");
			owner.registTime = jsonObject.getString("registTime");
			owner.password = jsonObject.getString("password");
			String token = jsonObject.getString("token");
			owner.channelId = jsonObject.getString("channelId");

			// 用该类,保存配置信息,便于调用 游戏服务器接口
			JSONObject autoLogin = new JSONObject();
			try {
				autoLogin.put("app_id",
						PhoneInfoUtil.getAppId(owner.activity) + "");
				autoLogin.put("code", owner.code);
				autoLogin.put("password", owner.password);
				autoLogin.put("token", token);
				autoLogin.put("channelId", owner.channelId);
				autoLogin.put("channel", "lewan");
				autoLogin.put(
						"game_id",
						PhoneInfoUtil.getGameId(owner.activity));
				CommonBackLoginInfo.getInstance().setSessionData(
						autoLogin);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CallbackUtil.loginSuccess(owner.activity,
						owner.userId, "", "lewan", owner.callBack);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			CallbackUtil.loginFailed(owner.activity, owner.callBack,
					-1);
		}

	}

}
