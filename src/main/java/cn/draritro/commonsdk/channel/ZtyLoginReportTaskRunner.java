package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ZtyLoginReportTaskRunner implements Runnable {

	final ZtySdkChannel adapter;
	final Activity activity;
	final CommonSdkExtendData data;

	ZtyLoginReportTaskRunner(ZtySdkChannel adapter, Activity activity, CommonSdkExtendData data) {
		this.adapter = adapter;
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		// The looper is quit first, so loop() runs what is queued and returns and the thread ends.
		Looper.prepare();
		long time = System.currentTimeMillis();
		// Milliseconds since the last login or account switch, which are then sent as whole
		// seconds.
		time -= adapter.loginStartTime;
		// 上报自登录开始经过的秒数
		ApiClient.getInstance(activity).reportExtendData(adapter.userId, data,  time / 1000 + "", "muzhi");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
