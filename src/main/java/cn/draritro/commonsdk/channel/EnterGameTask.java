package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.chsdk.core.CHSDKInstace;

/**
 * Reports entering the game to the order server and then to the channel on a worker thread.
 */
class EnterGameTask implements Runnable{

	final ChSdk sdk;
	final Activity activity;
	final CommonSdkExtendData extendData;
	
	EnterGameTask(ChSdk sdk, Activity activity, CommonSdkExtendData extendData) {
		super();
		this.sdk = sdk;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// A Looper is prepared so channel callbacks that need a handler can run on this thread;
		// the looper is quit first, so loop() runs what is queued and returns and the thread ends.
		Looper.prepare();
		// Reported in whole seconds; for example 65432 ms becomes "65".
		long stayTime = System.currentTimeMillis() - ChSdk.loginTime;
		ApiClient.getInstance(activity).reportExtendData(ChSdk.userId, extendData, (stayTime / 1000)
				+ "", "ch");
		PhoneInfoUtil.isFirst = true;
		CHSDKInstace.CH_EnterGame(extendData.getServceId(), extendData.getServceName(),
		extendData.getRoleId(), extendData.getRoleName(), new EnterGameCallback(this));
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
}
