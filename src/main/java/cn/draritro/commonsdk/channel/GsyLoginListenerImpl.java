/*
 * Handles the GSY login result by storing a session of the token, the "gsy" channel and the game
 * id in the shared login info, then handing off to CallbackUtil.loginSuccess with this adapter's
 * handler, which GsyHandler serves.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.release.sdk.listener.GsyLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class GsyLoginListenerImpl implements GsyLoginListener {
	final GsySdkAdapter adapter;

	GsyLoginListenerImpl(GsySdkAdapter adapter) {
		this.adapter = adapter;
	}

	public void loginSuccess(String token) {
		JSONObject session = new JSONObject();

		try {
			session.put("token", token);
			session.put("channel", "gsy");
			session.put("game_id", PhoneInfoUtil.getGameId(this.adapter.activity));
			CommonBackLoginInfo.getInstance().setSessionData(session);
			CommonBackLoginInfo.getInstance().hasCheck = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Runs even if the session could not be built.
		CallbackUtil.loginSuccess(this.adapter.activity, "", "", "gsy", this.adapter.callBack, this.adapter.handler);
	}

	public void loginFail(String message) {
	}
}
