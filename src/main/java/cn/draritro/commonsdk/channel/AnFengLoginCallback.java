/*
 * Turns AnFeng login results into common SDK callbacks. On success it stores the uid, saves
 * session data marked as already checked, reports success to the game callback and shows the float
 * ball. Failure and cancel both report a failed login, with codes -1 and 2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anfeng.pay.inter.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnFengLoginCallback implements LoginCallback {
	final AnFengSdk sdk;

	AnFengLoginCallback(AnFengSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onLoginSuccess(String uid, String token, String phone) {
		// Static, so the role-data task can later read the uid for its report.
		AnFengSdk.uid = uid;
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("uuid", token);
			json.put("ucid", phone);
			json.put("appid", PhoneInfoUtil.getRealAppid(sdk.activity));
			json.put("channel", "anfan");
			json.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
			CommonBackLoginInfo.getInstance().setSessionData(json);
			CommonBackLoginInfo.getInstance().hasCheck = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs even if building the session JSON threw, so the game still learns of the
		// login; the token argument is always an empty string here.
		CallbackUtil.loginSuccess(sdk.activity, uid, "", "anfan", sdk.callback);
		sdk.paySdk.addFloatBall(sdk.activity);
	}

	@Override
	public void onLoginFailure() {
		CallbackUtil.loginFailed(sdk.activity,
				sdk.callback,
				-1);
	}

	@Override
	public void onLoginCancel() {
		CallbackUtil.loginFailed(sdk.activity,
				sdk.callback,
				2);
	}
}
