/*
 * Runs on its own thread to send a player's extend data to the backend, tagged "jolo", with the
 * user id from JoloAdapter's static userInfo and the whole seconds since JoloAdapter.loginTime.
 * JoloAdapter starts it only when that user id is non-empty.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class JoloExtendDataTask implements Runnable{
    final JoloAdapter adapter;
    final Activity activity;
    final CommonSdkExtendData data;

    JoloExtendDataTask(JoloAdapter adapter, Activity activity, CommonSdkExtendData extendData){
        this.adapter = adapter;
        this.activity = activity;
        this.data = extendData;
    }


    public void run() {
        // The looper is quit first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        long l1 = System.currentTimeMillis();
        long l2 = JoloAdapter.loginTime;
        // Integer division drops the remainder, so 90,900 ms since login gives "90".
        String timePlay = ((l1 - l2) / 1000L) + "";
        ApiClient.getInstance(this.activity).reportExtendData(JoloAdapter.userInfo.getUserId(),
                this.data, timePlay, "jolo");
        // Sets the shared first-run flag again after the report, as login does before it.
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
