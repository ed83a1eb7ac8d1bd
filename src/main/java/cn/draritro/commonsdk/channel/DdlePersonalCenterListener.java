/*
 * Listener handed to hdPersonalCenter; its finish callback ignores the result.
 */
package cn.draritro.commonsdk.channel;

import com.plugin.interfaces.SDKListener;

class DdlePersonalCenterListener implements SDKListener{
	final DdleSdk outerSdk;

	DdlePersonalCenterListener (DdleSdk sdk) {
		super();
		outerSdk = sdk;
	}

	@Override
	public void onFinish(Object result) {
	}

}
