/*
 * Runs on a worker thread and reports the Ajb channel's extend data with the seconds online since
 * the last login; the report is skipped when no uid is set or the data is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask implements Runnable {
	private final AjbChannel channel;
	private final CommonSdkExtendData extendData;
	private final Activity activity;

	ExtendDataTask(AjbChannel channel, CommonSdkExtendData extendData,
			Activity activity) {
		this.channel = channel;
		this.extendData = extendData;
		this.activity = activity;
	}

	@Override
	public void run() {
		// prepare gives this thread its own looper; quitSafely before loop lets loop return after
		// any pending messages are handled.
		Looper.prepare();
		// Milliseconds since AjbChannel.loginTime, sent as whole seconds; for example, 90500
		// becomes "90".
		long onlineTime = System.currentTimeMillis() - AjbChannel.loginTime;
		if (!TextUtils.isEmpty(channel.uid)) {
			if (extendData != null) {
				ApiClient.getInstance(activity).reportExtendData(channel.uid, extendData,
						(onlineTime / 1000) + "", "ajb");
			}
		}
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
