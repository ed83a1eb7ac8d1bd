/*
 * Background task that reports role data and the seconds since login to the game's API. It then
 * copies the server id and role name onto the adapter for HiyouParamsProvider and sends Hiyou's
 * enter-game statistic.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.hiyou.game.sdk.api.online.HiPlatform;

class HiyouStatTask implements Runnable {
    final CommonSdkExtendData extendData;
    final HiyouAdapter owner;
    final Activity activity;

    HiyouStatTask(HiyouAdapter owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // prepare gives this thread the Looper that myLooper() needs below; quitSafely before loop
        // lets loop deliver messages already due and then return.
        Looper.prepare();
        long time = System.currentTimeMillis() - HiyouAdapter.startTime;
        ApiClient.getInstance(activity).reportExtendData(HiyouAdapter.userId, extendData, (time / 1000) + "", "ribao");
        PhoneInfoUtil.isFirst = true;
        try {
            // For example "12" sets 12, while a non-numeric id leaves the previous serverId.
            owner.serverId = Integer.parseInt(extendData.getServceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.roleName = extendData.getRoleName();
        HiPlatform.sendEnterGameStatics();
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
