/*
 * Reports a role's data on the worker thread that submitExtendData starts. It sends the extend
 * data and the seconds since login() to ApiClient, sets PhoneInfoUtil.isFirst, then hands a map of
 * role fields to SQwanCore.submitRoleInfo.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sqwan.msdk.SQwanCore;

import java.util.HashMap;

class RoleInfoSubmitter implements Runnable {
    final SqwanSdkAdapter adapter;
    final Activity activity;
    final CommonSdkExtendData extendData;

    RoleInfoSubmitter(SqwanSdkAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this new thread a Looper; without it, Looper.myLooper() below would return null.
        Looper.prepare();
        long nowTime = System.currentTimeMillis();
        // startTime is set when login starts.
        long playTime = nowTime - SqwanSdkAdapter.startTime;
        // playTime is in milliseconds, so 125000 ms is sent as "125" seconds, together with
        // channel id "37".
        ApiClient.getInstance(this.activity).reportExtendData(CommonBackLoginInfo.getInstance().userId, this.extendData, playTime / 1000+"", "37");
        PhoneInfoUtil.isFirst = true;
        HashMap roleData = new HashMap();
        roleData.put("serverId", this.extendData.getServceId());
        roleData.put("serverName", this.extendData.getServceName());
        roleData.put("roleId", this.extendData.getRoleId());
        roleData.put("roleName", this.extendData.getRoleName());
        roleData.put("roleLevel", this.extendData.getRoleLevel());
        roleData.put("balance", this.extendData.getUserMoney());
        // partyName is always sent as an empty string.
        roleData.put("partyName", "");
        roleData.put("vipLevel", this.extendData.getVipLevel());
        SQwanCore.getInstance().submitRoleInfo(roleData);
        // Quit first, so loop() returns once what is queued has run and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
