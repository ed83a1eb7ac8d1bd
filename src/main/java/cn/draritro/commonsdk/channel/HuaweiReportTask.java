package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 描述：华为上传数据线程
 */
class HuaweiReportTask implements Runnable {

    private final Activity activity;
    private final CommonSdkExtendData extendData;
    private final HuaweiSdkAdapter manager;

    HuaweiReportTask(HuaweiSdkAdapter manager, Activity activity, CommonSdkExtendData extendData) {
        this.manager = manager;
        this.activity = activity;
        this.extendData = extendData;
    }


    @Override
    public void run() {
        // This thread has no Looper of its own, so one is prepared here; the looper is quit first,
        // so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // Elapsed time since login in whole seconds, rounded down; for example, 125400 ms since
        // login gives "125".
        long online = (System.currentTimeMillis() - HuaweiSdkAdapter.loginTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(HuaweiSdkAdapter.userId, extendData,
                online + "", "huawei");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
