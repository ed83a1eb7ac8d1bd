/*
 * Sends the extend data, the static user id and the seconds since login under the adapter's
 * channel name from a worker thread that prepares its own Looper and lets it end after the report.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class HuasuoExtendDataRunnable implements Runnable {
	final Activity activity;
	final CommonSdkExtendData extendData;

	final HuasuoSdkAdapter adapter;

	HuasuoExtendDataRunnable(HuasuoSdkAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
		this.adapter = adapter;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Elapsed time uses integer division, e.g. 125900 ms gives "125".
		ApiClient.getInstance(this.activity).reportExtendData(HuasuoSdkAdapter.userId, this.extendData, (System.currentTimeMillis() - HuasuoSdkAdapter.startTime) / 1000L + "", this.adapter.channelName);
		PhoneInfoUtil.isFirst = true;
		// Quit first, so loop() returns once what is queued has run and the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
