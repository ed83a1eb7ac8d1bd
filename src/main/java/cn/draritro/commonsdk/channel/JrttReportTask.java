package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 描述：今日头条数据上传线程
 */

class JrttReportTask implements Runnable {
    private final Activity activity;
    private final CommonSdkExtendData extendData;
    private final JrttSdk manager;

    JrttReportTask(JrttSdk manager, Activity activity, CommonSdkExtendData extendData) {
        this.manager = manager;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // The Looper is prepared on this worker thread; the looper is quit first, so loop() runs
        // what is queued and returns and the thread ends.
        Looper.prepare();
        long online = (System.currentTimeMillis() - JrttSdk.loginTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(JrttSdk.uid, extendData,
                online + "", "jrtt");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
