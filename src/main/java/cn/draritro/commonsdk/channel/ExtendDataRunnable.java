package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataRunnable implements Runnable {
    final QmyxSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataRunnable(QmyxSdk sdkCore, Activity activity,
            CommonSdkExtendData extendData) {
        owner = sdkCore;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // A Looper is prepared because this runs on a plain worker thread; the looper is quit
        // first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        long currentTime = System.currentTimeMillis();
        // Subtracts the core's stored time, so the submitted value is elapsed seconds, e.g. 125000
        // ms gives "125".
        currentTime -= QmyxSdk.loginTime;
        ApiClient.getInstance(activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, this.extendData,
                currentTime / 1000 + "", "qmyx");

        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
