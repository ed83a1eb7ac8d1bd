/*
 * Handles the result of the Bsj login window. Errcode 0 stores the session id as both the static
 * user id and the adapter token, saves session data flagged as unchecked and reports success. Any
 * other code reports failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.benshouji.fulibaoandroidsdk.ILoginResult;

import org.json.JSONException;
import org.json.JSONObject;

class BsjLoginCallback implements ILoginResult {
	final BsjSdkAdapter adapter;

	BsjLoginCallback(BsjSdkAdapter adapter) {
		this.adapter = adapter;
	}

	public void onLoginResult(String sessionid, String username, int errcode,
			String message) {
		if (errcode == 0) {
			BsjSdkAdapter.userId = sessionid;
			adapter.token = sessionid;
			JSONObject json = new JSONObject();
			try {
				// The username, not the session id, is stored under the token key.
				json.put("token", username);
				json.put("channel", "bsj");
				json.put("game_id", PhoneInfoUtil.getGameId(adapter.activity));
				CommonBackLoginInfo.getInstance().setSessionData(json);
				CommonBackLoginInfo.getInstance().hasCheck = false;
				// This call is inside the try, so if a JSON put throws, the game gets neither
				// success nor failure.
				CallbackUtil.loginSuccess(adapter.activity, BsjSdkAdapter.userId, adapter.token, "bsj",
						adapter.callback);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			CallbackUtil.loginFailed(adapter.activity,
					adapter.callback,
					-1);
		}
	}
}
