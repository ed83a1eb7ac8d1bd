/*
 * Handles the channel SDK's user login response. Code 300 with user info stores the static account
 * id and the nickname and reports success. Codes 301, 202 and 302 all report failure with -1.
 * Unlike LoginResponseListener, it builds no session data and does not set hasCheck.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.UserInfo;

/**
 * 用户登录信息回调
 *
 */
class UserLoginResponseListener implements IResponse{

    final QmzsSdk qmzsSdk;

    UserLoginResponseListener(QmzsSdk qmzsSdk) {
        this.qmzsSdk = qmzsSdk;
    }
	/**
	 * 登录结果
	 * @param resultCode 错误码 用户登录成功：300	用户登录失败：301、202、302
	 * @param msg		 提示信息
	 * @param userInfo 用户信息
	 */
	public void onUserLoginResult(int resultCode, String msg, UserInfo userInfo) {

		System.out.println("msg:" + msg);
		switch (resultCode) {
		case 300:
			// A 300 result with null user info reports neither success nor failure to the
			// callback.
			if (userInfo != null) {

			    QmzsSdk.accountId = userInfo.getAccountId();
				qmzsSdk.nickName = userInfo.getNickName();

				// 账号登陆成功的处理
				CallbackUtil.loginSuccess(qmzsSdk.activity,
				        QmzsSdk.accountId, qmzsSdk.nickName, "qmzs",
				        qmzsSdk.callBack);
			}
			break;
		case 301:
			CallbackUtil.loginFailed(qmzsSdk.activity, qmzsSdk.callBack, -1);
			break;
		case 202:
		case 302:
			CallbackUtil.loginFailed(qmzsSdk.activity, qmzsSdk.callBack, -1);
			break;
		// Unlisted codes are ignored and leave the login callback uncalled.
		default:
			break;
		}

	}

	@Override
	public void onResponse(int code, String msg, Object data) {
		onUserLoginResult(code, msg, (UserInfo) data);
	}
	
}
