/*
 * Runs on a new background thread started by submitExtendData. It reports the player's extended
 * data along with the seconds elapsed since the last login call, then sets the first-run flag
 * again.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class UucunExtendDataTask implements Runnable {
	final UucunSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	UucunExtendDataTask(UucunSdk uucunSdk, Activity activity,
			CommonSdkExtendData extendData) {
		sdk = uucunSdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// 登录后经过的秒数
		long times = System.currentTimeMillis() - UucunSdk.loginTime;
		ApiClient.getInstance(activity).reportExtendData(UucunSdk.userId, extendData, times / 1000 + "",
				"uucun");
		PhoneInfoUtil.isFirst = true;
		// Quit first, so loop() returns once what is queued has run and the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
