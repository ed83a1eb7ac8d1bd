/*
 * Receives the passport login result requested by UucunSdk.login. On success it copies the user id
 * and nickname into the SDK, stores session JSON holding the token, uid, channel and game id, and
 * reports login success. Otherwise it reports failure with code -1. In both cases it then shows
 * the floating button with a FloatCallback bound to this instance, which later detects account
 * switches.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.uucun.android.passport.openApi.SdkCallback;
import com.uucun.android.passport.openApi.SdkOpenApi;

import org.json.JSONObject;

/**
 * 登陆回调
 */
class UucunLoginCallback extends SdkCallback {
	final UucunSdk sdk;
	final Activity activity;

	UucunLoginCallback(UucunSdk uucunSdk, Activity activity) {
		sdk = uucunSdk;
		this.activity = activity;
	}

	@Override
	public void onResult(boolean isOk) {
		if (SdkOpenApi.isLogined()) {
			// userId is static, so this one write is what FloatCallback, createOrder and the
			// extend-data task all read.
			sdk.userId = SdkOpenApi.getUserInfo().uuptid;
			LogUtil.log("登陆成功--uid" + sdk.userId);
			sdk.nickName = SdkOpenApi.getUserInfo().nickName;
			sdk.payPassId = SdkOpenApi.getUserInfo().uuptid;
			JSONObject json = new JSONObject();
			try {
				json.put("token", SdkOpenApi.getUserInfo().accessToken);
				json.put("uid", sdk.userId);
				json.put("channel", "uucun");
				json.put("game_id",PhoneInfoUtil.getGameId(sdk.activity));
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CommonBackLoginInfo.getInstance().setSessionData(json);
			} catch (Exception e) {

			}

			LogUtil.log("loginname-- " + sdk.nickName + "uupayPassId--"
					+ sdk.payPassId);
			CallbackUtil.loginSuccess(activity, sdk.userId, sdk.nickName, "uucun",
					sdk.callBack);
		} else {
			CallbackUtil.loginFailed(sdk.activity, sdk.callBack, -1);
		}

		SdkOpenApi.showFloatButton(new FloatCallback(this));
	}
}
