package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Sends extend data off the main thread.
 */
class LediExtendDataTask implements Runnable {

    // ------------------------------------------------ Constructors

    LediExtendDataTask(LediSdkAdapter host, CommonSdkExtendData extendData) {
        this.host = host;
        this.extendData = extendData;
    }

    // ------------------------------------------------ Runnable

    @Override
    public void run() {
        // Prepares a Looper, likely for ApiClient code that needs one; the looper is quit first, so
        // loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // seconds elapsed since startTime
        long enterServerTime = (System
                .currentTimeMillis() - LediSdkAdapter.startTime) / 1000;

        // The elapsed seconds go as text, e.g. 90500 ms gives "90". host.uid is read when the task
        // runs, not when it was made.
        ApiClient.getInstance(host.activity).reportExtendData(host.uid, extendData, enterServerTime + "",
                "44755");
        // Set only after the submit call returns.
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    // ------------------------------------------------ Variables

    private final LediSdkAdapter host;
    private final CommonSdkExtendData extendData;
}
