package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Uploads role data with the seconds since the last login started, on its own thread; nothing
 * is sent before a login. The thread ends after the upload.
 */
class GfanExtendDataTask implements Runnable {
    final GfanSdk channel;
    final CommonSdkExtendData extendData;
    final Activity activity;

    GfanExtendDataTask(GfanSdk channel, CommonSdkExtendData extendData, Activity activity) {
        this.channel = channel;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looper.prepare lets the upload code create Handlers on this thread.
        Looper.prepare();
        // The user id is read again when the thread runs, not when the task was made.
        if (!TextUtils.isEmpty(GfanSdk.sUserId)) {
            // For example, 61,999 ms since the login started gives "61".
            long seconds = (System.currentTimeMillis() - GfanSdk.sLoginStartTime) / 1000;
            ApiClient.getInstance(activity).reportExtendData(GfanSdk.sUserId, extendData, seconds + "", "gfan");
            PhoneInfoUtil.isFirst = true;
        }
        // This runs even when nothing was sent, so the thread ends either way.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
