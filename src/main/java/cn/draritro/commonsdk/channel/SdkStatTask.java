/*
 * Background task that reports role data to the game's API under channel "qmzs" with QmzsSdk's
 * account id and whole seconds since QmzsSdk.startTime, so 95,400 ms gives "95".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SdkStatTask implements Runnable {
    final QmzsSdk host;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SdkStatTask(QmzsSdk host, Activity activity, CommonSdkExtendData extendData) {
        this.host = host;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // prepare makes myLooper() non-null below; quitting before loop lets the thread finish.
        Looper.prepare();
        long time = System.currentTimeMillis() - QmzsSdk.startTime;
        ApiClient.getInstance(activity).reportExtendData(QmzsSdk.accountId, extendData, (time / 1000) + "", "qmzs");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
