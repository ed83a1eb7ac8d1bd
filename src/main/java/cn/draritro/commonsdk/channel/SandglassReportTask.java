package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SandglassReportTask implements Runnable {
	final SandglassAdapter owner;
	final Activity activity;
	final CommonSdkExtendData extendData;
	SandglassReportTask(SandglassAdapter ownerRef, Activity activity,
			CommonSdkExtendData extendData) {
		this.owner = ownerRef;
		this.activity = activity;
		this.extendData = extendData;
	}

	public void run() {
		// A Looper is prepared first so code on this worker thread that needs one can run; the
		// looper is quit first, so loop() runs what is queued and returns and the thread ends.
		Looper.prepare();
		// Elapsed milliseconds since the adapter timestamp, sent as whole seconds: 90500 ms
		// becomes "90".
		long timestamp = System.currentTimeMillis()
				- SandglassAdapter.timestamp;
		// 上报游戏数据
		ApiClient.getInstance(activity).reportExtendData(
				SandglassAdapter.userId, extendData, timestamp/ 1000 + "", "linyou");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
