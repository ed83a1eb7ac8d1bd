/*
 * Adapts the channel SDK's init result to the common callback: each outcome logs the SDK message
 * and reports initOnFinish with code 0 on success or -1 on failure.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.android.fanyue.sdk.apiinterface.InitCallBack;

class Init65Callback implements InitCallBack{
	final Pay65Sdk pay65Sdk;
	final CommonSdkCallBack callBack;

	Init65Callback(Pay65Sdk pay65Sdk, CommonSdkCallBack callBack) {
		this.pay65Sdk = pay65Sdk;
		this.callBack = callBack;
	}

	@Override
	public void initFaile(String msg) {
		LogUtil.log(msg + "");
		callBack.initOnFinish("初始化失败", -1);
	}

	@Override
	public void initSuccess(String msg) {
		LogUtil.log(msg + "");
		callBack.initOnFinish("初始化成功", 0);
	}
}
