/*
 * Handles the channel SDK's login response. On code 300 with user info it stores the account id in
 * a static field shared by all QmzsSdk instances, along with the nickname. It then builds a
 * session JSON from qmzsData, marks the shared login info as checked and reports success. Code 301
 * reports failure with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements IResponse{

    final QmzsSdk qmzsSdk;

    LoginResponseListener(QmzsSdk qmzsSdk) {
        this.qmzsSdk = qmzsSdk;
    }
	/**
	 * 登录结果
	 * @param resultCode 错误码 用户登录成功：300	用户登录失败：301
	 * @param msg 提示信息
	 * @param userInfo 用户信息
	 */
	public void onLoginResult(int resultCode, String msg, UserInfo userInfo) {
		System.out.println("msg:" + msg);
		switch (resultCode) {
		case 300:
			// A 300 result with null user info reports nothing to the callback, neither success
			// nor failure.
			if (userInfo != null) {
				QmzsSdk.accountId = userInfo.getAccountId();
				qmzsSdk.nickName = userInfo.getNickName();

				// 账号登陆成功的处理
				JSONObject jSession = new JSONObject();
				try {

					jSession.put("devCode", qmzsSdk.qmzsData[0]);
					jSession.put("ver", 1.1);
					jSession.put("gameId",qmzsSdk.qmzsData[1]); // 游戏ID
					jSession.put("sId", userInfo.getsId());
					jSession.put("channel", "qmzs");
					jSession.put("game_id", PhoneInfoUtil.getGameId(qmzsSdk.activity));
					CommonBackLoginInfo.getInstance().setSessionData(jSession);

					CommonBackLoginInfo.getInstance().hasCheck = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This runs even if building the session threw, so success is reported although
				// the session data and hasCheck may not have been set.
				CallbackUtil.loginSuccess(qmzsSdk.activity,
						QmzsSdk.accountId, qmzsSdk.nickName, "qmzs",
						qmzsSdk.callBack);
			}
			break;
		case 301:
			CallbackUtil
					.loginFailed(qmzsSdk.activity, qmzsSdk.callBack, -1);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResponse(int code, String msg, Object data) {
		onLoginResult(code, msg, (UserInfo)data);
	}
	
}
