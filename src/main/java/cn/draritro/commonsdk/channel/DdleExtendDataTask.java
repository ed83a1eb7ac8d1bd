package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Background report of extend data with the seconds elapsed since the last login.
 */
class DdleExtendDataTask implements Runnable{

	final DdleSdk outerSdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	DdleExtendDataTask(DdleSdk sdk, Activity activity, CommonSdkExtendData extendData) {
		super();
		outerSdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives this worker thread a Looper; the looper is quit first, so loop() runs what is
		// queued and returns and the thread ends.
		Looper.prepare();
		// time since login, reported in seconds
		long startTime = System.currentTimeMillis() - DdleSdk.loginTime;
		// Integer division truncates, for example 125400 ms gives "125".
		ApiClient.getInstance(activity).reportExtendData(DdleSdk.userId, extendData, startTime/1000+"","ddle"); 
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();

	}

}
