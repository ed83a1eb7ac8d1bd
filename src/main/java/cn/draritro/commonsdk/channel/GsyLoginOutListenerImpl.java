/*
 * Reports a successful GSY logout to the common callback as a relogin with code 0; a failed logout
 * reports nothing.
 */
package cn.draritro.commonsdk.channel;

import com.release.sdk.listener.GSYLoginOutListener;

class GsyLoginOutListenerImpl implements GSYLoginOutListener {
	final GsySdkAdapter adapter;

	GsyLoginOutListenerImpl(GsySdkAdapter adapter) {
		this.adapter = adapter;
	}

	public void loginOutFail(String message) {
	}

	public void loginOutSuccess(String message) {
		this.adapter.callBack.ReloginOnFinish("切换账号成功", 0);
	}
}
