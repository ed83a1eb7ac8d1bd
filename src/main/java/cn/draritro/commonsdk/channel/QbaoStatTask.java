/*
 * Background task that reports role data and the whole seconds since the Qbao login to the game's
 * API under channel "qbao", then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class QbaoStatTask implements Runnable {
    final CommonSdkExtendData extendData;
    final QbaoSdkAdapter owner;
    final Activity activity;

    QbaoStatTask(QbaoSdkAdapter owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // prepare makes myLooper() non-null below; quitSafely before loop lets loop return once
        // messages already due are delivered.
        Looper.prepare();
        long time = System.currentTimeMillis() - QbaoSdkAdapter.startTime;
        ApiClient.getInstance(activity).reportExtendData(QbaoSdkAdapter.userId, extendData, (time / 1000) + "", "qbao");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
