package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/** 登录上报的线程 */
class ImgoLoginReportTask implements Runnable {

	final MangoSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData data;

	ImgoLoginReportTask(MangoSdkAdapter adapter, Activity activity,
			CommonSdkExtendData data) {
		this.adapter = adapter;
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		// Looper.prepare runs before the report call so that code needing a Looper works on this
		// worker thread; the looper is quit first, so loop() runs what is queued and returns and
		// the thread ends.
		Looper.prepare();
		long time = System.currentTimeMillis();
		// Elapsed time since the login started, in milliseconds. For example, 65400 ms is reported
		// as "65".
		time -= MangoSdkAdapter.loginStartTime;
		// 上报自登录开始经过的秒数
		ApiClient.getInstance(activity).reportExtendData(MangoSdkAdapter.uid, data,  time / 1000 + "", "mango");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
