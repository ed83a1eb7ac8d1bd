/*
 * Tells the game that Downjoy initialization finished, always with code 0, through the callback
 * stored by DangleSdk.init.
 */
package cn.draritro.commonsdk.channel;

import com.downjoy.InitListener;

class DangleInitCallback implements InitListener {

	final DangleSdk sdk;

	DangleInitCallback(DangleSdk sdk) {
		super();
		this.sdk = sdk;
	}

	@Override
	public void onInitComplete() {
		sdk.callBack.initOnFinish("初始化成功", 0);
	}
}
