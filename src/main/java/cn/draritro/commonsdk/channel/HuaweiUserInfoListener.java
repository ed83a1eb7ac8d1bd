/*
 * Receives the login result from OpenSDK, registered by HuaweiSdkAdapter.init. On loginStatus "1"
 * it stores the access token and user id in the adapter's statics and builds session data with the
 * token, channel "huawei" and game id. It then reports login success and shows the small buoy
 * window. Any other status reports loginFailed with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class HuaweiUserInfoListener implements UserInfo {
	final HuaweiSdkAdapter owner;
	HuaweiUserInfoListener(final HuaweiSdkAdapter adapter) {
		owner = adapter;
	};
	@Override
	public void dealUserInfo(HashMap userInfo) {
		// Comparing from the "1" literal means a missing loginStatus (null) goes to the failure
		// path instead of throwing.
		if ("1".equals((String) userInfo.get("loginStatus"))) {
			//登陆成功回调
			HuaweiSdkAdapter.accessToken = (String) userInfo.get("accesstoken");
			HuaweiSdkAdapter.userId = (String) userInfo.get("userID");
			String userName = (String) userInfo.get("userName");

	        JSONObject session_data = new JSONObject();
	        try {
	            session_data.put("accesstoken", HuaweiSdkAdapter.accessToken);
	            session_data.put("channel", "huawei");
	            session_data.put("game_id",PhoneInfoUtil.getGameId(owner.activity));
	            
	            // Session data and hasCheck are set before loginSuccess so code run from the
	            // callback already sees them.
	            CommonBackLoginInfo.getInstance().setSessionData(session_data);
				CommonBackLoginInfo.getInstance().hasCheck = true;
				CallbackUtil.loginSuccess(owner.activity,  HuaweiSdkAdapter.userId, userName, "huawei", owner.callback);
	        } catch (JSONException e) {
				e.printStackTrace();
	        }
			// Runs even if building the session JSON failed, in which case no login callback was
			// sent.
			BuoyOpenSDK.getIntance().showSmallWindow(owner.activity);
			return;
		}
		
		CallbackUtil.loginFailed(owner.activity, owner.callback, -1);
	}

}
