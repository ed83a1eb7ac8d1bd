package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Uploads extend data on a background thread together with the number of seconds since the last
 * login.
 */
class ZhuoyouExtendDataTask implements Runnable {
    final ZhuoyouSdk adapter;
    final Activity activity;
    final CommonSdkExtendData data;

    ZhuoyouExtendDataTask(ZhuoyouSdk zhuoyouSdk, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.adapter = zhuoyouSdk;
        this.activity = activity;
        this.data = commonSdkExtendData;
    }

    @Override
    public void run() {
        // Looper.prepare and Looper.loop give this thread a message queue; the looper is quit
        // first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // milliseconds since the last login
        long time = System.currentTimeMillis() - ZhuoyouSdk.loginTime;
        // The elapsed time is sent in whole seconds. For example, 125400 ms is sent as "125". If
        // loginTime is still 0, this value is seconds since the epoch.
        ApiClient.getInstance(this.activity).reportExtendData(ZhuoyouSdk.uid, this.data, new StringBuilder(String.valueOf(time / 1000)).toString(), "zysc");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
