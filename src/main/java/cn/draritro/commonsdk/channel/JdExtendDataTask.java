package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class JdExtendDataTask implements Runnable {
	final JdSdk channel;
	final CommonSdkExtendData extendData;
    JdExtendDataTask(JdSdk channel,CommonSdkExtendData extendData) {
        this.channel= channel;
        this.extendData=extendData;
    }

    @Override
    public void run() {
        // A Looper is prepared because ApiClient may create handlers on this background thread;
        // the looper is quit first, so loop() runs what is queued and returns and the thread ends.
        Looper.prepare();
        // sLoginTime is never set in this channel, so from 0 this yields seconds since the epoch.
        long playSeconds = (System.currentTimeMillis() - JdSdk.sLoginTime) / 1000;
        ApiClient.getInstance(channel.activity).reportExtendData(JdSdk.sUserId, extendData, playSeconds + "", "jdkj");
        // Set after the upload so the next report is not treated as the first.
        PhoneInfoUtil.isFirst=true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
