/*
 * Receives the Sandglass SDK's exit callback and tells the owning adapter's callback that the exit
 * view finished, with code 0.
 */
package cn.draritro.commonsdk.channel;

import com.sandglass.game.interf.SGExitCallbackInf;

/** 游戏退出回调 */
class SandglassExitListener implements SGExitCallbackInf {
	final SandglassAdapter owner;
	SandglassExitListener(SandglassAdapter ownerRef) {
		this.owner = ownerRef;
	}

	public void onNo3rdExiterProvide() {

	}

	@Override
	public void onExit() {
		this.owner.callBack.exitViewOnFinish("游戏退出",0);
	}

}
