package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Uploads role info with the number of whole seconds since login. For example, 12 500 ms gives
 * "12".
 */
class LoginTask implements Runnable {
    final UcSdk adapter;
    final Activity activity;
    final CommonSdkExtendData data;

    LoginTask(UcSdk sdk, Activity activity, CommonSdkExtendData data) {
        this.adapter = sdk;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // The Looper is presumably there so ApiClient can use handlers on this thread; the looper
        // is quit first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();

        // 上报角色信息及登录后经过的秒数
        ApiClient.getInstance(activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, data, (System.currentTimeMillis() - UcSdk.loginStartTime) / 1000 + "", "uc");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
