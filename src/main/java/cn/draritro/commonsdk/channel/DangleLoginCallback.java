/*
 * Turns the Downjoy login result into the common callbacks. Code 2000 stores umid, builds the
 * session JSON and reports success; codes 2001 and 2002 report failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.downjoy.CallbackListener;
import com.downjoy.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DangleLoginCallback implements CallbackListener {

	final DangleSdk sdk;
	
	DangleLoginCallback(DangleSdk sdk) {
		super();
		this.sdk = sdk;
	}

	@Override
	public void callback(int code, Object data) {
		// data is cast to LoginInfo, so any other non-null type throws ClassCastException here.
		handleLoginResult(code, (LoginInfo) data);
	}


	public void handleLoginResult(int code, LoginInfo loginInfo){
		// Any other code, or a null loginInfo even with a known code, produces no callback to the
		// game.
		if(code==2000&&loginInfo!=null){
			String umid = loginInfo.getUmid();
			String username = loginInfo.getUserName();//login success
			String token = loginInfo.getToken();
			// Set before building the session so createOrder can use it.
			DangleSdk.umid = umid;
			JSONObject session = new JSONObject();
			try {

				// keys[0] is the same key passed as the second argument to Downjoy.getInstance in
				// DangleSdk.init.
				session.put("appid", sdk.keys[0]+"");
				session.put("token", token);
				session.put("umid", DangleSdk.umid);
				session.put("channel", "dangle");
				session.put("game_id", PhoneInfoUtil.getGameId(sdk.activity));
				CommonBackLoginInfo.getInstance().setSessionData(session);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CallbackUtil.loginSuccess(sdk.activity, umid, username, "dangle",sdk.callBack);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}else if(code==2001&&loginInfo!=null){
			CallbackUtil.loginFailed(sdk.activity, sdk.callBack, -1);
		}else if(code==2002&&loginInfo!=null){
			CallbackUtil.loginFailed(sdk.activity, sdk.callBack, -1);
		}

	}
}
