/*
 * Answers SDK callbacks with an empty callBack, keeping a reference to the adapter given at
 * construction.
 */
package cn.draritro.commonsdk.channel;

import com.cd.ll.game.sdk.SDKCallBackListener;

class EmptyCallBackListener implements SDKCallBackListener {

	LlSdkAdapter sessionManager;

	EmptyCallBackListener(LlSdkAdapter sessionManager) {
		this.sessionManager = sessionManager;
	}

	@Override
	public void callBack(int i, String s) {

	}
}
