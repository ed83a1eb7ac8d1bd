/*
 * Runnable started on its own thread by CcpayChannel.submitExtendData; it reports extend data
 * under CommonBackLoginInfo's user id with an empty duration string, then lets the thread end.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class CcpayExtendDataTask implements Runnable{

    final CcpayChannel channel;
    final Activity activity;
    final CommonSdkExtendData extendData;

    CcpayExtendDataTask(CcpayChannel channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();

        ApiClient.getInstance(activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, extendData, "", "ccpay");

        // Quitting before loop() makes loop() return once queued messages have run, instead of
        // blocking the thread forever.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
