/*
 * Runs on its own thread to send a player's extend data to the backend, tagged "3k", with the
 * static uid of ThreeKSdk and the whole seconds since its static loginTime.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ThreeKExtendDataTask implements Runnable{
    final ThreeKSdk sdk;
    final Activity activity;
    final CommonSdkExtendData data;

    ThreeKExtendDataTask(ThreeKSdk sdk, Activity activity, CommonSdkExtendData extendData){
        this.sdk = sdk;
        this.activity = activity;
        this.data = extendData;
    }


    public void run() {
        // The looper is quit first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        String timePlay = "";

        long l1 = System.currentTimeMillis();
        long l2 = ThreeKSdk.loginTime;
        // Integer division drops the remainder, so 2,500 ms since login gives "2".
        timePlay = ((l1 - l2) / 1000L) + "";
        ApiClient.getInstance(this.activity).reportExtendData(ThreeKSdk.uid, this.data, timePlay, "3k");

        // Sets the shared first-run flag again after the report, as the other channels' tasks do.
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
