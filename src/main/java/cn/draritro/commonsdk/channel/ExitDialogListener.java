/*
 * Maps the exit prompt's three choices onto the owner's exit callback: only onExit reports 0 with
 * the quit message, while onmore and onCancer both report -1 with the continue-game message.
 */
package cn.draritro.commonsdk.channel;

import com.lewanduo.sdk.util.PromptManager;

class ExitDialogListener implements PromptManager.ExitClickListener {

	LewanSdkImpl owner;

	ExitDialogListener(LewanSdkImpl innner) {
		owner = innner;
	}

	@Override
	public void onmore() {
		owner.callBack.exitViewOnFinish("继续游戏", -1);
	}

	@Override
	public void onExit() {
		owner.callBack.exitViewOnFinish("游戏退出", 0);
	}

	@Override
	public void onCancer() {
		owner.callBack.exitViewOnFinish("继续游戏", -1);
	}
}
