package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class GsyExtendDataRunnable implements Runnable {
	final Activity activity;
	final CommonSdkExtendData extendData;

	final GsySdkAdapter adapter;

	GsyExtendDataRunnable(GsySdkAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
		this.adapter = adapter;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// A Looper is prepared and run so work needing one can run on this thread; the looper is
		// quit first, so loop() runs what is queued and returns and the thread ends.
		Looper.prepare();
		// Elapsed time is sent in whole seconds since startTime.
		ApiClient.getInstance(this.activity).reportExtendData(GsySdkAdapter.userId, this.extendData, (System.currentTimeMillis() - GsySdkAdapter.startTime) / 1000L + "", "gsy");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
