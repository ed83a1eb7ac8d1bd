/*
 * Logs the result handed to the exit callback that DdleSdk registers with hdLogin, and does
 * nothing else.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.plugin.interfaces.SDKListener;

class DdleExitListener implements SDKListener{
	final DdleSdk outerSdk;

	DdleExitListener (DdleSdk sdk) {
		super();
		outerSdk = sdk;
	}

	@Override
	public void onFinish(Object obj) {
		LogUtil.log("退出回调--"+obj);
	}

}
