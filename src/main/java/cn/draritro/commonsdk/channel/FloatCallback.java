/*
 * Handles results from the floating button that the login callback shows. While the passport is
 * still logged in under a user id different from the stored one, it tells the game about the
 * relogin and replaces the shared user fields. It then rebuilds the session data and reports a
 * fresh login success. A logged-out result reports login failure with code -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.json.JSONObject;

class FloatCallback extends SdkCallback {
	final UucunLoginCallback loginCallback;

	FloatCallback(UucunLoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void onResult(boolean isOk) {
		if (SdkOpenApi.isLogined()) {
			// 悬浮窗中切换了账号
			if (!UucunSdk.userId.equals(SdkOpenApi.getUserInfo().uuptid)) {
				loginCallback.sdk.callBack.ReloginOnFinish("注销成功", 1);
				UucunSdk.userId = SdkOpenApi.getUserInfo().uuptid;
				loginCallback.sdk.nickName = SdkOpenApi.getUserInfo().nickName;
				loginCallback.sdk.payPassId = SdkOpenApi.getUserInfo().uuptid;
				LogUtil.log("loginname-- " + loginCallback.sdk.nickName
						+ "uupayPassId--" + loginCallback.sdk.payPassId);
				JSONObject json = new JSONObject();
				try {
					json.put("token", SdkOpenApi.getUserInfo().accessToken);
					json.put("uid", UucunSdk.userId);
					json.put("channel", "uucun");
					json.put("game_id",
							PhoneInfoUtil
									.getGameId(loginCallback.sdk.activity));
					// The session is marked checked just before it is stored. If building the JSON
					// throws, both steps are skipped, but login success below is still reported.
					CommonBackLoginInfo.getInstance().hasCheck = true;
					CommonBackLoginInfo.getInstance().setSessionData(json);
				} catch (Exception e) {

				}
				CallbackUtil.loginSuccess(loginCallback.activity, UucunSdk.userId,
						loginCallback.sdk.nickName, "uucun",
						loginCallback.sdk.callBack);
			}
		} else {
			CallbackUtil.loginFailed(loginCallback.sdk.activity,
					loginCallback.sdk.callBack, -1);
		}
	}

}
