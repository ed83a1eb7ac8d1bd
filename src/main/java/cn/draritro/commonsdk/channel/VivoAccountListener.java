/*
 * Receives account events from VivoUnionManager on behalf of a VivoChannel. A login stores the uid
 * on the channel, where createOrder, setFlowView and the extend-data reporter read it, saves
 * session data in the CommonBackLoginInfo singleton and reports success to the game. A cancel
 * reports failure status 2 through the channel, and account removal is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.vivo.sdkplugin.accounts.OnVivoAccountChangedListener;

import org.json.JSONObject;

class VivoAccountListener implements OnVivoAccountChangedListener {
	final VivoChannel channel;

	VivoAccountListener(VivoChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onAccountLogin(String nickName, String uid, String accessToken) {
		channel.accountId = uid;
		Log.i("123", "onAccountLogin");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("access_token", accessToken);
			jsonObject.put("channel", "vivo");
			jsonObject.put("game_id", PhoneInfoUtil.getGameId(VivoChannel.currentActivity));
			CommonBackLoginInfo.getInstance().hasCheck = true;
			CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
		} catch (Exception e) {

		}
		// Any JSON error above is swallowed, so the game is still told of the login even when no
		// session data was stored.
		CallbackUtil.loginSuccess(VivoChannel.currentActivity, uid, nickName, "vivo", this.channel.callBack);
	}

	/**
	 * 取消登录。尚若登录界面回调 vivo 帐号取消登录，此方法将被调用
	 */
	@Override
	public void onAccountLoginCancled() {
		channel.notifyLoginStatus(2);
	}

	@Override
	public void onAccountRemove(boolean error) {
	}
}
