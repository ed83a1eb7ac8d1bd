package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Background report of extend data for ddlg with the seconds elapsed since login.
 */
class DdlgExtendDataTask implements Runnable{

	final DdlgSdk outerSdk;
	final Activity activity;
	final CommonSdkExtendData extendData;

	DdlgExtendDataTask(DdlgSdk sdk, Activity activity, CommonSdkExtendData extendData) {
		super();
		outerSdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// prepare() is needed before loop(); the looper is quit first, so loop() runs what is
		// queued and returns and the thread ends.
		Looper.prepare();
		// time since login, reported in seconds
		long startTime = System.currentTimeMillis() - DdlgSdk.loginTime;
		// Elapsed milliseconds are truncated to whole seconds, for example 59999 ms gives "59".
		ApiClient.getInstance(activity).reportExtendData(DdlgSdk.username, extendData, startTime/1000+"",outerSdk.channelId); 
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();

	}

}
