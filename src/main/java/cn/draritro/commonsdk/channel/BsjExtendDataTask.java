/*
 * Background task that reports a Bsj role's extend data to the common API, with whole seconds
 * since the login started as the duration, and then sets the first flag.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class BsjExtendDataTask implements Runnable {
	final BsjSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData data;

	BsjExtendDataTask(BsjSdkAdapter bsjSdkAdapter, Activity activity,
			CommonSdkExtendData data) {
		this.adapter = bsjSdkAdapter;
		this.activity = activity;
		this.data = data;
	}
	@Override
	public void run() {
		Looper.prepare();
		// The duration is in whole seconds: a login that started 90500 ms ago sends "90".
		ApiClient.getInstance(activity).reportExtendData(BsjSdkAdapter.userId, data,
				(System.currentTimeMillis() - BsjSdkAdapter.loginStartTime) / 1000 + "", "bsj");
		PhoneInfoUtil.isFirst = true;
		// Quit first, so loop() returns once what is queued has run and the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
