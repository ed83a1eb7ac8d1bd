/*
 * Handles the result of the auto-login that LenovoSdk.login starts. On success it builds a session
 * JSON from the token, the app id, the channel name and the game id. It stores that JSON in the
 * CommonBackLoginInfo singleton, marks it as checked and reports success through CallbackUtil with
 * the adapter's callback. On failure it hands off to LenovoSdk.notifyLoginFailed.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * Lenovo channel auto-login callback.
 */
class LenovoAuthCallback implements LenovoGameApi.IAuthResult {

	LenovoAuthCallback(LenovoSdk lenovoSdk, Activity activity) {
		this.sdk = lenovoSdk;
		this.activity = activity;
	}

	final LenovoSdk sdk;
	final Activity activity;

	@Override
	public void onFinished(boolean success, String token) {
		if (success) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("lpsust", token);
				// This uses the activity passed at construction while the next lines use
				// sdk.activity; login sets both to the same activity before creating this
				// callback.
				jsonObject.put("realm", PhoneInfoUtil.getAppidLenovo(activity));
				jsonObject.put("channel", LenovoSdk.channel);
				jsonObject.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
				CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				
				CallbackUtil.loginSuccess(sdk.activity, "", "",
						LenovoSdk.channel, sdk.callBack);
			} catch (JSONException e) {
				// If any put throws, the session is not stored and neither a success nor a failure
				// callback is sent.
				e.printStackTrace();
			}

		} else {
			sdk.notifyLoginFailed();
		}
	}

}
