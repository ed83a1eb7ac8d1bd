/*
 * Built and started by the 2324 channel adapter, it sends the role data with the static token as
 * the user id and channel "3g".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the role data with the seconds since login, off the main thread.
 */
class PlayerInfoTask implements Runnable {
    final JiubangSdkAdapter adapter;
    final Activity activity;
    final CommonSdkExtendData extendData;

    PlayerInfoTask(JiubangSdkAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // The thread gets its own Looper for the report. quitSafely before loop lets loop handle
        // what was queued, then return so the thread ends.
        Looper.prepare();
        // Whole seconds are kept, so 90500 ms after login gives "90".
        long online = (System.currentTimeMillis() - JiubangSdkAdapter.loginTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(JiubangSdkAdapter.token, extendData, online + "", "3g");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
