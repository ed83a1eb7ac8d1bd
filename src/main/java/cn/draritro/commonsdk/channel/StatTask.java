package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class StatTask implements Runnable {

    final DiyiquSdkImpl sdk;
    final Activity activity;

    final CommonSdkExtendData extendData;

    StatTask(final DiyiquSdkImpl diyiquSdkImpl, final Activity activity,
             final CommonSdkExtendData commonSdkExtendData) {
        sdk = diyiquSdkImpl;
        this.activity = activity;
        extendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        // Looper.prepare lets code that needs a Looper run on this plain thread; the looper is quit
        // first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // Seconds since the last login started.
        long logintime = System.currentTimeMillis() - DiyiquSdkImpl.startTime;
        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.reportExtendData(DiyiquSdkImpl.userId, extendData, logintime / 1000 + "",
                "diyiqu");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
