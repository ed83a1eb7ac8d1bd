/*
 * Runnable that reports extend data under the static DuokuChannel.userId along with the seconds
 * since DuokuChannel.loginTime, then sets PhoneInfoUtil.isFirst and lets its thread end. It sends
 * the report without checking that the user id or the data is present.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DuokuExtendDataTask implements Runnable{

    final DuokuChannel channel;
    final Activity activity;
    final CommonSdkExtendData extendData;

    DuokuExtendDataTask(DuokuChannel channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division truncates, so 2999 ms gives 2.
        long duration = (System.currentTimeMillis() - DuokuChannel.loginTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(DuokuChannel.userId, extendData, duration + "", "duoku");
        PhoneInfoUtil.isFirst = true;
        // Quit first, so loop() returns once what is queued has run and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
