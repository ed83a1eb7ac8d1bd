/*
 * Handles the result of a Wandou login request. A cancel, matched by the enum name, reports 2, and
 * a missing player reports -1. With a player, success is sent only if the floating listener has
 * not already sent it; otherwise the flag is cleared so the next login is notified again.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

/**
 * 登陆监听
 */
class WandouLoginListener implements OnLoginFinishedListener {
	final WandouChannel channel;

	WandouLoginListener(WandouChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onLoginFinished(LoginFinishType finishType, UnverifiedPlayer unverifiedPlayer) {
		//登陆结束回调
		Log.i("123", "login.onLoginFinished 进入回调");
		System.out.println("name=" + finishType.name());
		//判断是否取消登陆
		if ("CANCEL".equals(finishType.name())) {
			this.channel.notifyResult(2);
		} else if (null != unverifiedPlayer) {
			if (channel.initLoginSuccess) {
				channel.initLoginSuccess = false;
				Log.i("123", "login.onLoginFinished ->悬浮窗.onLogoutSuccess已发送登陆通知，在此无须重新发送");
			} else {
				channel.notifyLoginSuccess();
				Log.i("123", "login.onLoginFinished.通知登陆成功");
			}
		} else {
			channel.notifyResult(-1);
		}
	}
}
