package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Sends the role data, with the seconds since login started, and then reports the role to the SDK.
 */
class LoginReportTask
        implements Runnable {
    final AnGuoSdkAdapter sdk;
    final Activity activity;
    final CommonSdkExtendData extData;

    LoginReportTask(AnGuoSdkAdapter instance, Activity activity, CommonSdkExtendData extData) {
        this.sdk = instance;
        this.activity = activity;
        this.extData = extData;
    }

    @Override
    public void run() {
        // The thread gets a Looper; the looper is quit first, so loop() runs what is queued and
        // returns and the thread ends.
        Looper.prepare();
        long endTime = System.currentTimeMillis();
        // Milliseconds since login started, sent as whole seconds, e.g. 65400 ms becomes "65".
        long tempTime = endTime - AnGuoSdkAdapter.loginStartTime;
        ApiClient.getInstance(this.activity).reportExtendData(AnGuoSdkAdapter.uid, this.extData, tempTime / 1000L + "", "kuaiyong1");
        PhoneInfoUtil.isFirst = true;

        AnGuoSdkAdapter.reportRoleData(this.activity, this.extData, 16);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
