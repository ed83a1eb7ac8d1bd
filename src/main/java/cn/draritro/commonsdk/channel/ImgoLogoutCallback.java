/*
 * Turns a successful imgo logout into a relogin notice with code 0 on the adapter's callback; a
 * failed logout does nothing.
 */
package cn.draritro.commonsdk.channel;

import com.hunantv.imgo.activity.sdk.interfac.LogoutCallBack;

/** imgo注销回调 */
class ImgoLogoutCallback implements LogoutCallBack {

	final MangoSdkAdapter adapter;

	ImgoLogoutCallback(MangoSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void logoutSuccess() {
		adapter.callBack.ReloginOnFinish("注销账号", 0);
	}

	@Override
	public void logoutFailed(int errorCode, String errorMsg) {
	}
}
