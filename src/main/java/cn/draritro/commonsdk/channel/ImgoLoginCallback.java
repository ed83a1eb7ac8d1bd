/*
 * Bridges imgo login results to the adapter. A success hands the user info to the adapter; a
 * failure and a cancel both report login failure code -1 through CallbackUtil.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;

/** imgo登录回调 */
class ImgoLoginCallback implements LoginCallBack {

	final MangoSdkAdapter adapter;

	ImgoLoginCallback(MangoSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void loginSuccess(UserInfo info) {
		adapter.onLoginSuccess(info);
	}

	@Override
	public void loginFailed(int errorCode, String errorMsg) {
		// The SDK's error code and message are not passed on, so the game cannot tell a failure
		// from a cancel.
		CallbackUtil.loginFailed(adapter.activity, adapter.callBack, -1);
	}

	@Override
	public void loginCancel() {
		CallbackUtil.loginFailed(adapter.activity, adapter.callBack, -1);
	}
}
