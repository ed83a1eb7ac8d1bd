/*
 * When the SDK reports that the game exits, tells the owner's callback through exitViewOnFinish
 * with code 0.
 */
package cn.draritro.commonsdk.channel;

import com.nearme.game.sdk.callback.GameExitCallback;

class OppoExitCallback implements GameExitCallback {
	final OppoSdkAdapter owner;
	OppoExitCallback(OppoSdkAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public void exitGame() {
		owner.callback.exitViewOnFinish("游戏退出", 0);
	}
}
