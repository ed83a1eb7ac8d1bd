package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class GuangSuExtendDataTask
		implements Runnable {
	final GuangSuAdapter adapter;
	final CommonSdkExtendData data;
	final Activity activity;

	GuangSuExtendDataTask(GuangSuAdapter adapter,
			CommonSdkExtendData extendData,
			Activity activity) {
		this.adapter = adapter;
		this.data = extendData;
		this.activity = activity;
	}

	public void run() {
		// The Looper lets Handler-based work in the API client run on this worker thread; the
		// looper is quit first, so loop() runs what is queued and returns and the thread ends.
		Looper.prepare();
		long l1 = System.currentTimeMillis();
        long l2 = GuangSuAdapter.loginTime;
        // seconds played since login
        String timePlay = (l1 - l2) / 1000L + "";
		// Nothing is submitted before a login has stored a uid, or when there is no data.
		if ((this.adapter.userInfo != null)
				&& (!TextUtils.isEmpty(this.adapter.userInfo.getUid()))
				&& (this.data != null)) {
			ApiClient.getInstance(this.activity)
					.reportExtendData(this.adapter.userInfo.getUid(), this.data, timePlay, "gs");
		}
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
