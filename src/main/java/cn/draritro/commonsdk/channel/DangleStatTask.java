package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DangleStatTask implements Runnable {

    final DangleSdk sdk;
    final Activity activity;

    final CommonSdkExtendData extendData;

    DangleStatTask(final DangleSdk dangleSdk, final Activity activity,
                   final CommonSdkExtendData commonSdkExtendData) {
        sdk = dangleSdk;
        this.activity = activity;
        extendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        // Looper.prepare lets code that needs a Looper run on this plain worker thread;
        // the looper is quit first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // Elapsed time since DangleSdk.loginTime, sent in whole seconds; for example 125400 ms
        // gives "125".
        long logintime = System.currentTimeMillis() - DangleSdk.loginTime;
        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.reportExtendData(DangleSdk.umid, extendData, logintime / 1000 + "",
                "dangle");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
