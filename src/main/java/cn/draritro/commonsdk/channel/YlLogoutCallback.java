/*
 * Registered after auth succeeds. Forwards YL switch and logout events to the static relogin
 * callback: code 1 for a switch, 0 for a logout. That callback is only set by YlSdkAdapter.login.
 */
package cn.draritro.commonsdk.channel;

import com.ylwl.supersdk.callback.YLLogoutCallBack;

class YlLogoutCallback implements YLLogoutCallBack {

	YlLogoutCallback(YlAuthCallback callback){
		authCallback = callback;
	}

	@Override
	public void onSwitch() {
		// 回调callBack.ReloginOnFinish;
		authCallback.adapter.accountSwitched = true;
		// The flag makes the next switchAccount call skip its own logout and login.
		YlSdkAdapter.reloginCallBack.ReloginOnFinish("切换成功",1);
	}

	@Override
	public void onLogout() {
		YlSdkAdapter.reloginCallBack.ReloginOnFinish("切换成功",0);
	}
	
	final YlAuthCallback authCallback;
}
