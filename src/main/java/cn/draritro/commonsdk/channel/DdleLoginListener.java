/*
 * Parses the login result from hdLogin as JSON and copies appid, gameuserid and username into the
 * owning DdleSdk. It then reports success to the game through CallbackUtil, using the stored user
 * id and name.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class DdleLoginListener implements SDKListener{
	final DdleSdk outerSdk;

	DdleLoginListener (DdleSdk sdk) {
		super();
		outerSdk = sdk;
	}

	@Override
	public void onFinish(Object result) { 
		JSONObject json;
		try {
			LogUtil.log("登陆json---"+result.toString());
			json = new JSONObject(result.toString());
			// getString throws JSONException when a key is missing. Any absent key therefore skips
			// the fields after it and the success callback, and the error is only printed.
			if(json.getString("appid")!=null){
				outerSdk.appId = json.getString("appid");
			}
			if(json.getString("gameuserid")!=null){
				outerSdk.userId = json.getString("gameuserid");
			}
			if(json.getString("username")!=null){
				outerSdk.userName = json.getString("username");
			}
			LogUtil.log("登陆json---"+json);
			CallbackUtil.loginSuccess(outerSdk.activity, outerSdk.userId, outerSdk.userName, "ddle", outerSdk.callBack);
		} catch (JSONException e) { 
			e.printStackTrace();
		}  
	}

}
