/*
 * Handles the floating-window account events of the Wandou SDK for a WandouChannel. A logout marks
 * a pending switch, clears the static player and asks the game to relogin with code 4. The next
 * login success then reports a switch instead of a login. The channel's initLoginSuccess flag
 * records that this listener already notified, so WandouLoginListener can skip its own notice.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import com.wandoujia.mariosdk.plugin.api.model.callback.WandouAccountListener;

/**
 * 豌豆荚账号状态监听
 */
class WandouFloatAccountListener implements WandouAccountListener {
	final WandouChannel channel;

	WandouFloatAccountListener(WandouChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onLoginSuccess() {
		//登陆成功回调
		Log.i("123", "悬浮窗回调.登陆账号成功.onLoginSuccess");
		Log.i("123", "initLoginSuccess is " + channel.initLoginSuccess);
		if (!channel.initLoginSuccess) {
			// 第一次收到登录成功的回调，通知CP登陆成功或切换账号成功。
			channel.initLoginSuccess = true;
			if (WandouChannel.switchUser) {
				Log.i("123", "悬浮窗.onLoginSuccess.通知切换账号成功");
				WandouChannel.switchUser = false;
				channel.notifySwitchSuccess();
			} else {
				Log.i("123", "悬浮窗.onLoginSuccess.通知登陆成功");
				channel.notifyLoginSuccess();
			}
		} else if (WandouChannel.switchUser == true) {
			// When a login was already notified, a pending switch is reported only while no player
			// is set.
			if (null == WandouChannel.player) {
				Log.e("123", "isSwitchUser == true && player == null");
				Log.i("123", "悬浮窗.onLoginSuccess.通知切换账号成功");
				WandouChannel.switchUser = false;
				channel.notifySwitchSuccess();
			}
		}
	}

	@Override
	public void onLoginFailed(int code, String msg) {

	}

	@Override
	public void onLogoutSuccess() {
		WandouChannel.switchUser = true;
		WandouChannel.player = null;
		Log.i("123", "悬浮窗回调.退出账号成功.onLogoutSuccess");
		channel.callback.ReloginOnFinish("切换成功", 4);
	}
}
