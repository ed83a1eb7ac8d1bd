/*
 * Runnable started on its own thread by BnChannel.submitExtendData; it reports extend data
 * together with the seconds since BnChannel's last login, then lets the thread end. The report is
 * skipped when the channel's userId is empty or the data is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 数据上报任务
 */
class BnExtendDataTask implements Runnable {

    final BnChannel channel;

    final CommonSdkExtendData extendData;

    final Activity activity;

    BnExtendDataTask(BnChannel channel, CommonSdkExtendData extendData, Activity activity) {
        this.channel = channel;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper, which any Handler-based code called from here needs.
        Looper.prepare();

        // Whole seconds, truncated: 90500 ms after login gives 90.
        long duration = (System.currentTimeMillis() - BnChannel.loginTime) / 1000;

        if (!TextUtils.isEmpty(channel.userId) && null != extendData) {
            ApiClient.getInstance(activity).reportExtendData(channel.userId, extendData, duration + "", "bn");
        }

        // The flag is set whether or not a report was sent.
        PhoneInfoUtil.isFirst = true;

        // Quit first, so loop() returns once what is queued has run and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();

    }
}
