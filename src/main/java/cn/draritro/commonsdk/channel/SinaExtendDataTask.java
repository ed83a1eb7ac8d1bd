/*
 * Runs once on a thread started for each report. It reads SinaSdkAdapter's static user id and
 * login start, uploads, sets isFirst, and ends.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the role data with the seconds since the Weibo login, off the main thread.
 */
class SinaExtendDataTask implements Runnable {
    final SinaSdkAdapter host;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SinaExtendDataTask(SinaSdkAdapter host, Activity activity, CommonSdkExtendData extendData) {
        this.host = host;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // A Looper is prepared so the upload can use one on this thread. It is quit before loop(),
        // so loop() returns once queued work has run and the thread ends.
        Looper.prepare();
        // This counts whole seconds; for example, 95,400 ms since login gives 95.
        long online = (System.currentTimeMillis() - SinaSdkAdapter.startTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(SinaSdkAdapter.userId, extendData, online + "", "sina");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
