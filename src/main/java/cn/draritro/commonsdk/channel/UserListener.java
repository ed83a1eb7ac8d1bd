/*
 * Receives the channel's login and logout events. A successful login packs the channel session,
 * app key, channel name and game id into JSON and stores it in the shared login info. It then asks
 * CallbackUtil to check it, and the result reaches LoginHandler. A successful logout reports code
 * 0 to the game, and failed results of either kind lead to no call.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

//SDK回调
class UserListener implements SGUserListenerInf {
	final SandglassAdapter adapter;
	
	UserListener(SandglassAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onLogin(SGResult result) {
		if (result.isOK()) {

			// The message of a successful result is the channel session, forwarded unchanged under
			// "data".
			String sessionData = result.getMsg();
			
			
			JSONObject json = new JSONObject();
			try {
				json.put("3KWAN_Appkey", adapter.appKey);
				json.put("data", sessionData);
				json.put("channel", "linyou");
				json.put("game_id", PhoneInfoUtil.getGameId(SandglassAdapter.activity));
			
				CommonBackLoginInfo.getInstance().setSessionData(json);

				// The check flag is set before loginSuccess, whose result is delivered to
				// LoginHandler through loginHandler.
				CommonBackLoginInfo.getInstance().hasCheck = true;

				CallbackUtil.loginSuccess(SandglassAdapter.activity,"", "","linyou", adapter.callBack,adapter.loginHandler);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void onLogout(SGResult result) {
		if (result.isOK()) {
			adapter.callBack.ReloginOnFinish("注销成功", 0);
			Log.e("commonsdk", "注销成功");
			
		}
	}
}
