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
	public void onFinished(String str) {
		// An empty result string is treated as a cancelled login, status 2.
		if (!TextUtils.isEmpty(str)) {
			LogUtil.log(str, "commonSDK");
			channel.onLoginResult(str);
		} else {
			channel.notifyCallback(2);
		}
	}
}
