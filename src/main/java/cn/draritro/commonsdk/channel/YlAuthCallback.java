/*
 * Receives the YL SDK auth result started by YlSdkAdapter.init and reports it through the
 * adapter's init callback: -1 on failure, 0 on success. The logout listener is registered only
 * after success.
 */
package cn.draritro.commonsdk.channel;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.callback.YLAuthCallBack;

class YlAuthCallback implements YLAuthCallBack {

	YlAuthCallback(YlSdkAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onAuthFailed() {
		// 鉴权失败
		adapter.callBack.initOnFinish("初始化成功", -1);
	}

	@Override
	public void onAuthSuccess() {
		// 鉴权成功
		adapter.callBack.initOnFinish("初始化成功", 0);
		// 监听登出回调
		YLSuperSDK.registerLogoutCallBack(new YlLogoutCallback(this));
	}

	final YlSdkAdapter adapter;
}
