/*
 * Receives a token on the handler's looper thread and stores session JSON, built from
 * WandouChannel.player and the token, in CommonBackLoginInfo. It then reports a plain login
 * success with the player's id and nickname. Unlike WandouSessionHandler, it does not fill userId,
 * userName or the change-user flag.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONObject;

class WandouTokenHandler extends Handler {
	final WandouChannel channel;

	WandouTokenHandler(WandouChannel channel) {
		this.channel = channel;
	}

	@Override
	public void handleMessage(Message message) {
		String token = (String) message.obj;
		JSONObject sessionData = new JSONObject();
		try {
			sessionData.put("uid", WandouChannel.player.getId());
			sessionData.put("token", token);
			sessionData.put("appkey_id", PhoneInfoUtil.getAppkey(channel.activity));
			sessionData.put("channel", "wandou");
			sessionData.put("game_id", PhoneInfoUtil.getGameId(channel.activity));
			CommonBackLoginInfo.getInstance().hasCheck = true;
			CommonBackLoginInfo.getInstance().setSessionData(sessionData);
		} catch (Exception e) {

		}
		// Runs even when building the session data failed.
		CallbackUtil.loginSuccess(channel.activity, WandouChannel.player.getId(), WandouChannel.player.getNick(), "wandou", channel.callback);
	}
}
