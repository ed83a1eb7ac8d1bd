package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Uploads role data and then passes it to the channel; keeps the thread in a Looper afterwards.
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
		// Never returns; the thread stays alive in the loop.
		Looper.loop();
	}
}
