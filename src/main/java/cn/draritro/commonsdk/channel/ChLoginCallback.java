/*
 * Receives the CH channel's login result. On success it stores the numeric uid as the static
 * ChSdk.userId, builds the session JSON kept in CommonBackLoginInfo, and reports success to the
 * game's callback; failure and cancel both report login failure with code -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.chsdk.callback.UserLoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ChLoginCallback extends UserLoginCallBack {

	final ChSdk sdk;

	ChLoginCallback(ChSdk sdk) {
		super();
		this.sdk = sdk;
	}


	@Override
	public void Success(long uid, String token) {
		LogUtil.log("User Login Success UserID:" + uid + " Token:" + token);
		// Concatenating with an empty string turns the long into text, so 10086 becomes "10086";
		// ChSdk.createOrder and submitExtendData check this static value.
		ChSdk.userId = uid + "";
		JSONObject jsonObject = new JSONObject();
		//传appId、userId、token、本地时间、渠道、gameId
		try {
			jsonObject.put("AppID", sdk.appId);
			jsonObject.put("PUserID", ChSdk.userId);
			jsonObject.put("Token", token);
			jsonObject.put("Times", System.currentTimeMillis() + "");
			jsonObject.put("channel", "ch");
			jsonObject.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
			CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			CommonBackLoginInfo.getInstance().channelToken = token;
			//调用callback返回值
			CallbackUtil.loginSuccess(sdk.activity, ChSdk.userId, ChSdk.userId, "ch",
					sdk.callBack);

		} catch (JSONException e) {
			// If any put fails, only a stack trace is printed and loginSuccess is never reached.
			e.printStackTrace();
		}
	}

	@Override
	public void Fail(String s) {
		// The channel's message s is dropped, so the game only sees code -1.
		CallbackUtil.loginFailed(sdk.activity, sdk.callBack, -1);
	}

	@Override
	public void Canel() {
		CallbackUtil.loginFailed(sdk.activity, sdk.callBack, -1);
	}


}
