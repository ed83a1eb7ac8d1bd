/*
 * Uploads Anzhi role data to the platform server on the thread it runs on. The data goes with the
 * seconds passed since AnzhiChannel's static start time.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the role data with the seconds since the Anzhi login, off the main thread.
 */
class AnzhiExtendDataTask implements Runnable {
    final AnzhiChannel channel;
    final Activity activity;
    final CommonSdkExtendData extendData;

    AnzhiExtendDataTask(AnzhiChannel channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Integer division truncates: 95,500 ms since the start gives 95 seconds.
        long online = (System.currentTimeMillis() - AnzhiChannel.startTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(AnzhiChannel.uid, extendData, online + "", "anzhi");
        PhoneInfoUtil.isFirst = true;
        // quitSafely is requested before loop, so loop returns at once and the thread ends after
        // the upload.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
