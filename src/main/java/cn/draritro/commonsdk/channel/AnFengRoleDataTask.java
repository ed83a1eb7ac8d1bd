package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Uploads role data and then passes it to the channel; its Looper ends with the task.
 */
class AnFengRoleDataTask implements Runnable {
	final AnFengSdk sdk;
	final Activity activity;
	final CommonSdkExtendData data;

	AnFengRoleDataTask(AnFengSdk sdk, Activity activity, CommonSdkExtendData data) {
		this.sdk = sdk;
		this.activity = activity;
		this.data = data;
	}
	@Override
	public void run() {
		Looper.prepare();
		ApiClient.getInstance(activity).reportExtendData(AnFengSdk.uid, data,
				(System.currentTimeMillis() - AnFengSdk.loginTime) / 1000 + "", "anfan");
		PhoneInfoUtil.isFirst = true;
		sdk.paySdk.setRoleData(activity,
				data.getRoleId(),
				data.getRoleName(),
				data.getRoleLevel(),
				data.getServceId(),
				data.getServceName());
		// Quit first, so loop() returns once what is queued has run and the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
