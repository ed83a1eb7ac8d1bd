/*
 * When the SDK calls onExit, tells the game callback that exit finished with code 0; the quit path
 * uses 2.
 */
package cn.draritro.commonsdk.channel;

import zty.sdk.listener.ExitListener;

class ZtyExitListener implements ExitListener {

	final ZtySdkChannel adapter;

	ZtyExitListener(ZtySdkChannel adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onExit(Object o) {
        adapter.callback.exitViewOnFinish("游戏退出", 0);
	}
}
