package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Uploads role data with the seconds elapsed since login, on its own thread.
 */
class SamsungExtendDataTask implements Runnable {

    final Activity activity;
    final CommonSdkExtendData extendData;
    final SamsungSdkAdapter outerAdapter;

    SamsungExtendDataTask(SamsungSdkAdapter samsungSdkAdapter, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        super();
        this.outerAdapter = samsungSdkAdapter;
        this.activity = activity;
        extendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        // A Looper is prepared because the upload may need one on this thread; the looper is quit
        // first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // For example, 125000 ms since login becomes "125" seconds below.
        long login_ets = System.currentTimeMillis() - SamsungSdkAdapter.loginTime;
        ApiClient.getInstance(this.activity).reportExtendData(SamsungSdkAdapter.userId, extendData, (login_ets / 1000) + "", "samsung");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
