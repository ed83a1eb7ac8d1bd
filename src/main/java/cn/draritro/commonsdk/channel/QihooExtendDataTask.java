/*
 * Sends the role data from a worker thread under channel "360", with CommonBackLoginInfo's userId
 * as the user and the time since QihooSdkAdapter's static login timestamp.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the role data with the seconds since the 360 login, off the main thread.
 */
class QihooExtendDataTask implements Runnable {
    final QihooSdkAdapter adapter;
    final Activity activity;
    final CommonSdkExtendData extendData;

    QihooExtendDataTask(QihooSdkAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this thread a Looper for the report; quitSafely before loop makes loop return once
        // the queue is drained, so the thread ends.
        Looper.prepare();
        // Integer division keeps whole seconds: 125999 ms since login becomes "125".
        long online = (System.currentTimeMillis() - QihooSdkAdapter.loginTimestamp) / 1000;
        ApiClient.getInstance(activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, extendData,
                online + "", "360");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
