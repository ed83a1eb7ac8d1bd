/*
 * Reports the SDK's exit-quit event to the game callback as an exit finish with code 2, distinct
 * from onExit's 0.
 */
package cn.draritro.commonsdk.channel;

import zty.sdk.listener.ExitQuitListener;

class ZtyExitQuitListener implements ExitQuitListener {

	final ZtySdkChannel adapter;

	ZtyExitQuitListener(ZtySdkChannel adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onExitQuit(Object o) {
        adapter.callback.exitViewOnFinish("游戏退出", 2);
	}
}
