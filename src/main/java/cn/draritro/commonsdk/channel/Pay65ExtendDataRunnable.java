package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the 65 channel's role data with the seconds since login, off the main thread; the uid is
 * empty before a login.
 */
class Pay65ExtendDataRunnable implements Runnable {
    final Pay65Sdk sdk;
    final CommonSdkExtendData extendData;
    final Activity activity;

    Pay65ExtendDataRunnable(Pay65Sdk sdk, CommonSdkExtendData extendData, Activity activity) {
        this.sdk = sdk;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // prepare, quitSafely, then loop: loop() runs what the report queued, then returns, so the
        // thread ends.
        Looper.prepare();
        // For example, 90500 ms since login gives "90"; integer division drops the remainder.
        long online = (System.currentTimeMillis() - Pay65Sdk.loginTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(sdk.uid == null ? "" : sdk.uid, extendData, online + "", "65");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
