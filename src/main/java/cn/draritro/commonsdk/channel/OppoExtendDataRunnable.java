package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports game info to Oppo, then to the common server keyed by ssoid, with online time in
 * seconds.
 */
class OppoExtendDataRunnable implements Runnable {
	final OppoSdkAdapter owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	OppoExtendDataRunnable(OppoSdkAdapter owner, Activity activity, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// The thread ends once the work is done: the looper is quit first, so loop() runs what is
		// queued and returns and the thread ends.
		Looper.prepare();
		long current = System.currentTimeMillis();
		long onlinetime = current - OppoSdkAdapter.loginStartTime;
		owner.reportUserGameInfo(activity, extendData);
		ApiClient.getInstance(activity).reportExtendData(owner.ssoid, extendData,
				(onlinetime / 1000) + "", "oppo");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
