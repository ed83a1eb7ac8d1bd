/*
 * Sends the player's extend data to the server off the main thread, tagged with the static userId
 * and channel "07073". It also sends the whole seconds since loginStartTime; for example, 12500 ms
 * gives "12".
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SY07073ExtendDataReporter implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final SY07073Channel channel;

    SY07073ExtendDataReporter(SY07073Channel sy07073Channel, Activity activity, CommonSdkExtendData commonSdkExtendData) {
        this.channel = sy07073Channel;
        this.activity = activity;
        this.extendData = commonSdkExtendData;
    }

    @Override
    public void run() {
        // prepare gives this worker thread a Looper for the report. quitSafely before loop makes
        // loop return at once, so the thread ends.
        Looper.prepare();
        ApiClient.getInstance(this.activity).reportExtendData(SY07073Channel.userId, this.extendData, ((System.currentTimeMillis() - SY07073Channel.loginStartTime) / 1000) + "", "07073");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
