/*
 * Passed to the SnowFish SDK's exit call; both of its callbacks are empty, so no further action
 * follows here.
 */
package cn.draritro.commonsdk.channel;

import com.snowfish.cn.ganga.helper.SFOnlineExitListener;

class SnowFishExitListener implements SFOnlineExitListener {
	final SnowFishChannelSdk owner;
	SnowFishExitListener(SnowFishChannelSdk ownerRef) {
		this.owner = ownerRef;
	}
	public void onNoExiterProvide() {

	}

	public void onSDKExit(boolean pay) {

	}
}
