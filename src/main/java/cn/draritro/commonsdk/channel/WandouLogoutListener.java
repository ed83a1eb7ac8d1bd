/*
 * Runs when a Wandou logout finishes. It clears the static player, sets loginNotified, and then
 * starts a new login on the channel's activity using the login info this listener was created
 * with.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;

/**
 * 注销监听
 */
class WandouLogoutListener implements OnLogoutFinishedListener {
	final WandouChannel channel;
	final CommonSdkLoginInfo loginInfo;

	WandouLogoutListener(WandouChannel channel, CommonSdkLoginInfo loginInfo) {
		this.channel = channel;
		this.loginInfo = loginInfo;
	}

	@Override
	public void onLoginFinished(LogoutFinishType finishType) {
		Log.i("123", "wdj注销成功，开始执行登陆");
		WandouChannel.player = null;
		WandouChannel.loginNotified = true;
		channel.login(channel.activity, loginInfo);
	}
}
