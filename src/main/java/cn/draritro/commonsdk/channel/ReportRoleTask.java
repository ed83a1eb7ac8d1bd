/*
 * Runs on a worker thread started by LBSdkAdapter.submitExtendData. It reports role data to the
 * server together with the seconds since login, then submits the same data to LBData as type 1,
 * reading LBSdkAdapter's static uid and loginStartTime.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ReportRoleTask implements Runnable {

    final CommonSdkExtendData data;
    final Activity activity;
    final LBSdkAdapter adapter;

    ReportRoleTask(LBSdkAdapter adapter, Activity activity, CommonSdkExtendData data) {
        this.adapter = adapter;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // this worker thread gets its own looper, quit once the report is done
        Looper.prepare();

        // Whole seconds by long division, so 12500 ms since login gives 12.
        long time = (System.currentTimeMillis() - LBSdkAdapter.loginStartTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(LBSdkAdapter.uid, data, time + "",
                adapter.channelName);
        PhoneInfoUtil.isFirst = true;
        LBSdkAdapter.submitUserData(1, data);
        // Quitting before loop() makes loop() return at once, so the thread ends instead of
        // blocking.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
