/*
 * Passed to YLSuperSDK.exit. When the SDK confirms the exit, it reports code 0 through the
 * adapter's exitViewOnFinish callback.
 */
package cn.draritro.commonsdk.channel;

import com.ylwl.supersdk.callback.YLExitCallBack;

class YlExitCallback implements YLExitCallBack { // 游戏退出回调
	
	YlExitCallback(YlSdkAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onExit() {
		adapter.callBack.exitViewOnFinish("游戏退出", 0);
	}

	final YlSdkAdapter adapter;
}
