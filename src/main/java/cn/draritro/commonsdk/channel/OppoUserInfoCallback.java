/*
 * Final step of the login chain, reading its state through owner.owner.owner, which holds the
 * activity, callback, token and ssoid. On success it builds session JSON, sets hasCheck and
 * reports login with the ssoid and the userName; any failure reports login failure -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONObject;

class OppoUserInfoCallback implements ApiCallback {
	final OppoTokenCallback owner;
	OppoUserInfoCallback(OppoTokenCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		LogUtil.log("doGetUserInfo.onFailure");
		CallbackUtil.loginFailed(owner.owner.owner.activity, owner.owner.owner.callback, -1);
	}

	@Override
	public void onSuccess(String resultMsg) {
		LogUtil.log("doGetUserInfo.onSuccess.resultMsg = " + resultMsg);
		JSONObject sessionIdJson = new JSONObject();
		try {
		    // Any parse or put error, including a missing userName, reports a failed login.
		    JSONObject jsonObject = new JSONObject(resultMsg);
			String nickName = jsonObject.getString("userName");
			// Token and ssoid come from owner.owner.owner, not from resultMsg; only userName is
			// read from the response.
			sessionIdJson.put("token", owner.owner.owner.token);
			sessionIdJson.put("ssoid", owner.owner.owner.ssoid);
			sessionIdJson.put("channel", "oppo");
			sessionIdJson.put("game_id", PhoneInfoUtil.getGameId(owner.owner.owner.activity));
			// hasCheck and the session JSON are set before loginSuccess, which receives the ssoid
			// as user id and userName as name.
			CommonBackLoginInfo.getInstance().hasCheck = true;
			CommonBackLoginInfo.getInstance().setSessionData(sessionIdJson);
			CallbackUtil.loginSuccess(owner.owner.owner.activity, owner.owner.owner.ssoid, nickName, "oppo",  owner.owner.owner.callback);
		} catch (Exception e) {
			CallbackUtil.loginFailed(owner.owner.owner.activity, owner.owner.owner.callback, -1);
		}
	}
}
