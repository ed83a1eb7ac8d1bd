/*
 * Built for each report and run once on its own thread. It reads the adapter's game user and
 * UmipayAdapter's static login start when it runs, then uploads under the "umi" channel.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports the role data with the seconds since login, off the main thread; the uid is empty
 * before a login.
 */
class UmipayRoleDataRunnable implements Runnable {
    final UmipayAdapter adapter;
    final CommonSdkExtendData extendData;
    final Activity activity;

    UmipayRoleDataRunnable(UmipayAdapter adapter, CommonSdkExtendData extendData, Activity activity) {
        this.adapter = adapter;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The user is read when the task runs, not when it is built, so a logout in between sends
        // an empty uid. Adding "" turns the open id into text.
        String uid = adapter.gameUser == null ? "" : adapter.gameUser.getOpenId() + "";
        // This counts whole seconds; for example, 61,999 ms gives 61.
        long online = (System.currentTimeMillis() - UmipayAdapter.loginStartTime) / 1000;
        ApiClient.getInstance(activity).reportExtendData(uid, extendData, online + "", "umi");
        PhoneInfoUtil.isFirst = true;
        // Quitting before loop() makes loop() return once queued work is done, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
