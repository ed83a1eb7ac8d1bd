package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 登录上报线程。
 */
class LoginReportRunnable implements Runnable {
    final YsdkChannel loginManager;
    final Activity activity;
    final CommonSdkExtendData extendData;

    LoginReportRunnable(YsdkChannel loginManager, Activity activity, CommonSdkExtendData extendData) {
        this.loginManager = loginManager;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // This runs on a plain thread, so it prepares its own Looper; the looper is quit first, so
        // loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // Elapsed time since login in milliseconds, sent as whole seconds, e.g. 65400 ms becomes
        // "65".
        long time = System.currentTimeMillis() - YsdkChannel.getLoginTime();
        ApiClient.getInstance(activity)
                .reportExtendData(YsdkChannel.getToken(), extendData, time / 1000 + "", YsdkChannel.channel);
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
