/*
 * Receives a token posted by a fetcher thread and, on the handler's looper thread, reports a
 * changed-user login to the game. It fills the CommonBackLoginInfo singleton from
 * WandouChannel.player, which must be set by the time the message arrives, and attaches session
 * JSON that includes the token.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONObject;

class WandouSessionHandler extends Handler {
	final WandouChannel channel;

	WandouSessionHandler(WandouChannel channel) {
		this.channel = channel;
	}

	@Override
	public void handleMessage(Message message) {
		String token = (String) message.obj;
		CommonBackLoginInfo instance = CommonBackLoginInfo.getInstance();
		instance.userId = WandouChannel.player.getId();
		instance.statusCode = 0;
		instance.isChangeUser = true;
		instance.userName = WandouChannel.player.getNick();
		instance.timestamp = System.currentTimeMillis() + "";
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
		// JSON errors above are swallowed, so the game is notified even when no session data was
		// stored.
		CallbackUtil.notifyLoginInfo(channel.activity, instance, "wandou", channel.callback);
	}
}
