package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Uploads role data with the seconds since the last login started, on its own thread, which
 * ends after the upload.
 */
class DoudouReportTask implements Runnable {
    final DoudouSdkImpl sdk;
    final CommonSdkExtendData data;
    final Activity activity;

    DoudouReportTask(DoudouSdkImpl sdk, CommonSdkExtendData data, Activity activity) {
        this.sdk = sdk;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looper.prepare lets the upload create Handlers; quitSafely before loop lets messages
        // already due run, then loop returns and the thread ends.
        Looper.prepare();
        // For example, 95,400 ms since the login started gives 95, sent as "95".
        long seconds = (System.currentTimeMillis() - DoudouSdkImpl.loginStartTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(sdk.userId, data, seconds + "", "doudou");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
