/*
 * Turns the Niu SDK login outcome into messages on HuasuoSdkAdapter's handler. On success it also
 * stores the role id as the adapter's static userId and the role name in owner.orderId. It then
 * builds session data with app id, app key, role id and token, channel name and game id, sets
 * hasCheck false and calls CallbackUtil.loginSuccess. Failure only posts an "err" message.
 */
package cn.draritro.commonsdk.channel;

import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.niuwan.gamesdk.NiuSDKManager;
import com.niuwan.gamesdk.sdkinterface.ILoginCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class NiuLoginListener implements ILoginCallbackListener {
	final HuasuoSdkAdapter owner;
	NiuLoginListener(final HuasuoSdkAdapter adapter) {
		owner = adapter;
		
	}
	
	@Override
	public void onNiuLoginFail(int errCode) {
		// A fresh Message keeps what = 0; the handler can tell failure from success only by obj,
		// and errCode is not passed on.
		Message msg = new Message();
		msg.obj = "err";
		owner.handler.sendMessage(msg);
	}

	@Override
	public void onNiuLoginSuccess() {
		
		HuasuoSdkAdapter.userId = NiuSDKManager.getInstance().getLoginRoleId();
		// The role name is kept in owner.orderId, so anything later reading that field gets this
		// name until it is overwritten.
		owner.orderId = NiuSDKManager.getInstance().getLoginRoleName();
		
		//登陆成功回调
		Message msg = new Message();
		msg.obj = "ok";
		// sendMessage only queues "ok"; the session data and loginSuccess call below run before
		// the handler processes it.
		owner.handler.sendMessage(msg);
		
		JSONObject session_data = new JSONObject();
		try {
		 session_data.put("appid", PhoneInfoUtil.getAppId(owner.activity));
		 session_data.put("apptoken", PhoneInfoUtil.getAppkey(owner.activity));
         session_data.put("roleid", HuasuoSdkAdapter.userId);
         session_data.put("roletoken", NiuSDKManager.getInstance().getLoginRoleToken());
         session_data.put("channel", owner.channelName);
         session_data.put("game_id",PhoneInfoUtil.getGameId(owner.activity));
         
         CommonBackLoginInfo.getInstance().setSessionData(session_data);
		 CommonBackLoginInfo.getInstance().hasCheck = false;
		 // The user name is passed as an empty string; the role id stands in as the user id.
		 CallbackUtil.loginSuccess(owner.activity, HuasuoSdkAdapter.userId, "", owner.channelName, owner.callBack);
	    } catch (JSONException e) {
			e.printStackTrace();
	    }
		

	}

}
