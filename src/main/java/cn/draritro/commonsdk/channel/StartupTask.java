package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;

/**
 * 上报 sdk 启动耗时，耗时操作，单独开个线程执行
 *
 */
class StartupTask implements Runnable {

	final OperateSdkImpl mImpl;
	final CommonSdkExtendData extData;
	final Activity activity;
	StartupTask(OperateSdkImpl impl, CommonSdkExtendData data, Activity activity) {
		mImpl = impl;
		extData = data;
		this.activity = activity;

	}

	@Override
	public void run() {
		// Looper.prepare gives this worker thread a Looper, so code run here that creates a
		// Handler on the current thread does not throw.
		Looper.prepare();
		// The end time is taken before the upload starts, so the reported time does not include
		// the network call.
		long loadingEnd = System.currentTimeMillis();
		// This is in milliseconds, counted from the login start OperateSdkImpl.lastLoginTime.
		long loadingTime = loadingEnd - OperateSdkImpl.lastLoginTime;

		// 上传扩展数据和加载耗时（秒）
		if (!TextUtils.isEmpty(mImpl.userId) && extData != null) {
			// Integer division truncates to whole seconds, so 2500 ms is sent as "2" and anything
			// under 1000 ms as "0".
			ApiClient.getInstance(activity).reportExtendData(mImpl.userId,
					extData, loadingTime / 1000 + "", "4399");
			PhoneInfoUtil.isFirst = true;
			// The server is only set when sdkCenter exists and the upload branch was taken.
			if (mImpl.sdkCenter != null) {
				// The server id is turned into a String by concatenation, so 0 becomes "0".
				mImpl.sdkCenter.setServer(extData.getServceId()+"");
			}

		}
		// Quit first, so loop() returns once what is queued has run and the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
