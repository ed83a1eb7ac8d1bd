/*
 * Sends extended game data from its own thread. run() prepares a looper, reports the data with the
 * user id, the seconds since login and the channel, sets the first flag, then lets the looper
 * drain and end.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReporter implements Runnable {

    final LenovoSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReporter(LenovoSdk lenovoSdk, Activity activity, CommonSdkExtendData extendData) {
        owner = lenovoSdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Looper.prepare throws if this thread already has a looper, so each instance needs a
        // fresh thread.
        Looper.prepare();
        // Elapsed time is in whole seconds by integer division: 125900 ms since loginTime gives
        // "125".
        ApiClient.getInstance(activity)
                .reportExtendData(CommonBackLoginInfo.getInstance().userId,
                        extendData, (System.currentTimeMillis() - LenovoSdk.loginTime)
                                / 1000 + "", LenovoSdk.channel);
        PhoneInfoUtil.isFirst = true;
        // Quit first, so loop() returns once what is queued has run and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
