/*
 * Adapts the 360 SDK dispatcher callback for login: a non-empty result string is logged and passed
 * to the adapter's onLoginResult, while a null or empty one is reported as notifyCallback(2).
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

/**
 * 360 SDK 登录回调
 *
 */
class QihooLoginCallback implements IDispatcherCallback {
	final QihooSdkAdapter channel;

	QihooLoginCallback(QihooSdkAdapter channel) {
		this.channel = channel;
	}

	@Override
	public void onFinished(String data) {
		if (!TextUtils.isEmpty(data)) {
			LogUtil.log(data, "commonSDK");
			channel.onLoginResult(data);
		} else {
			channel.notifyCallback(2);
		}
	}
}
