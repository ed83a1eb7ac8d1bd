/*
 * Maps the exit result it receives onto the static ThreeKSdk callback: code 0 stays 0, and any
 * other code, such as -1, becomes 2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.sdk.api.ExitCallBack;

class ExitCallbackAdapter implements ExitCallBack {

	final ThreeKSdk sdk;

	ExitCallbackAdapter(ThreeKSdk sdk) {
		super();
		this.sdk = sdk;
	}

	@Override
	public void onFinish(String msg, int code) {
		if (code == 0) {
			ThreeKSdk.callback.exitViewOnFinish(msg, 0);
		} else {
			ThreeKSdk.callback.exitViewOnFinish(msg, 2);
		}
	}

}
