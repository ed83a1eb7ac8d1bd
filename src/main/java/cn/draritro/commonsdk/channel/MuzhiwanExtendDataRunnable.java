package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports extend data with the online time in whole seconds. For example, 125400 ms since login
 * gives "125".
 */
class MuzhiwanExtendDataRunnable implements Runnable {
	final MuzhiwanSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;
    MuzhiwanExtendDataRunnable(MuzhiwanSdkAdapter adapter,Activity activity, CommonSdkExtendData extendData){
    	this.adapter = adapter;
    	this.activity = activity;
    	this.extendData = extendData;
    }
	@Override
	public void run() {
		// A Looper is prepared and looped; the looper is quit first, so loop() runs what is queued
		// and returns and the thread ends.
		Looper.prepare();
		long current = System.currentTimeMillis();
		long onlinetime = current - MuzhiwanSdkAdapter.loginStartTime;
		ApiClient.getInstance(activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, extendData, (onlinetime/1000)+"","muzhiwan");
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
