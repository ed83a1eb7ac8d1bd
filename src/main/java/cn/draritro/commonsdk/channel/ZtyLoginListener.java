/*
 * Receives login results from the SDK. A success stores the uid as text in the static
 * ZtySdkChannel.userId and the token on the adapter, then reports both under the tag muzhi; a
 * cancel reports failure code -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import zty.sdk.listener.GameSDKLoginListener;

class ZtyLoginListener implements GameSDKLoginListener {

	final ZtySdkChannel adapter;

	ZtyLoginListener(ZtySdkChannel adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoginSucess(String token, int uid, String userName) {
		ZtySdkChannel.userId = uid + "";
		adapter.token = token;
		CallbackUtil.loginSuccess(adapter.activity, ZtySdkChannel.userId, adapter.token, "muzhi", adapter.callback);
	}

	@Override
	public void onLoginCancelled() {
		CallbackUtil.loginFailed(adapter.activity, adapter.callback, -1);
	}
}
