package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 上报登录后的在线时长
 */
class TimedReportTask implements Runnable {
    final ZenPlatformManager platform;
    final Activity activity;
    final CommonSdkExtendData extendData;

    TimedReportTask(ZenPlatformManager platform, Activity activity, CommonSdkExtendData extendData) {
        this.platform = platform;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Prepares a looper so the report can run on this background thread; the looper is quit
        // first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();

        // 时间间隔
        long timeOut = System.currentTimeMillis() - ZenPlatformManager.loginTime;
        // Online time in whole seconds since the recorded login time, for example 125400 ms sent
        // as "125".
        ApiClient.getInstance(this.activity).reportExtendData(ZenPlatformManager.userId, this.extendData, timeOut / 1000L + "", "zen");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();// 进入消息循环
    }

}
