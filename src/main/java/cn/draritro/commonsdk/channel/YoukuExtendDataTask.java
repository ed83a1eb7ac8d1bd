/*
 * Runs on its own worker thread. It reports extended game data together with the session length in
 * seconds, then resets the first-run flag and lets the thread end.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class YoukuExtendDataTask implements Runnable {
    final YoukuSdk sdk;
    final CommonSdkExtendData extendData;
    final Activity activity;

    YoukuExtendDataTask(YoukuSdk sdk, CommonSdkExtendData extendData,
                   Activity activity) {
        this.sdk = sdk;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper. Without it, myLooper() below would return null.
        Looper.prepare();
        // This is the number of milliseconds since the last login started. Integer division by
        // 1000 below turns it into seconds, so 90500 becomes "90".
        long duration = System.currentTimeMillis() - YoukuSdk.loginTime;
        CommonBackLoginInfo commonBackLoginInfo = CommonBackLoginInfo
                .getInstance();
        // Nothing is reported while no user id is set or when no data was given, but the flag
        // below is still reset in those cases.
        if (!TextUtils.isEmpty(commonBackLoginInfo.userId) && extendData != null) {
            ApiClient.getInstance(this.activity)
                    .reportExtendData(CommonBackLoginInfo.getInstance().userId,
                            this.extendData, duration / 1000 + "", "yk");
        }
        PhoneInfoUtil.isFirst = true;
        // Quit first, so loop() returns once what is queued has run and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
