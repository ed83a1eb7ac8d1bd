/*
 * Runs on a worker thread started by VivoChannel.submitExtendData and sends role data to the
 * server with the account id and the seconds since login began. A role level of 0 only triggers
 * the skip log, and a non-numeric level is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class VivoExtendDataReporter implements Runnable {
	final VivoChannel channel;
	final Activity activity;
	final CommonSdkExtendData extendData;

	VivoExtendDataReporter(VivoChannel channel, Activity activity, CommonSdkExtendData extendData) {
		this.channel = channel;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// The thread gets its own Looper; the looper is quit first, so loop() runs what is queued
		// and returns and the thread ends.
		Looper.prepare();
		// For example, a login at 1,000,000 ms and a run at 1,065,500 ms give 65500 ms, sent as
		// "65"; before any login the timestamp is 0, so the value is seconds since the epoch.
		long l = System.currentTimeMillis() - VivoChannel.loginTimestamp;
		ApiClient.getInstance(activity).reportExtendData(channel.accountId, extendData, l / 1000 + "", "vivo");
		PhoneInfoUtil.isFirst = true;
		try {
			Integer integer = Integer.valueOf(extendData.getRoleLevel());
			if (integer == 0) {
				Log.i("123", "submitExtendData");
				VivoChannel.reportRoleInfoSkipped(activity, extendData);
			}
		} catch (Exception e) {

		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
