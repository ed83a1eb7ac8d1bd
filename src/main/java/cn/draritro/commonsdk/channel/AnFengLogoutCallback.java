/*
 * Passes an AnFeng logout to the game as an exit-view finish with code 0.
 */
package cn.draritro.commonsdk.channel;

import com.anfeng.pay.inter.LogoutCallback;

class AnFengLogoutCallback implements LogoutCallback {
	final AnFengSdk sdk;

	AnFengLogoutCallback(AnFengSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onLogout() {
		sdk.callback.exitViewOnFinish("游戏退出", 0);
	}
}
