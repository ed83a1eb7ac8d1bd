/*
 * Reports a role's extended data to the backend in the background, along with the seconds elapsed
 * since LlSdkAdapter.loginTime. It then sets PhoneInfoUtil.isFirst and passes the same data on to
 * LlSdkAdapter.submitExtendData. A Looper is prepared on the running thread so the calls have one
 * available.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class FirstRunTask implements Runnable {
	CommonSdkExtendData extendData;
	Activity activity;
	LlSdkAdapter manager;

	FirstRunTask(LlSdkAdapter manager, Activity activity, CommonSdkExtendData extendData) {
		this.manager = manager;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Elapsed milliseconds are divided by 1000 below, so 2500 ms is reported as "2".
		long runtime = System.currentTimeMillis()
				- LlSdkAdapter.loginTime;
		ApiClient.getInstance(
				activity).reportExtendData(
				CommonBackLoginInfo.getInstance().userId, extendData,
				(runtime / 1000) + "", "ll");

		PhoneInfoUtil.isFirst = true;
		LlSdkAdapter.submitExtendData(manager,activity,extendData);
		// quitSafely is requested before loop(), so loop() returns at once instead of blocking the
		// thread forever.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
