/*
 * Handles account switches reported by the SQwan SDK. On success it first calls ReloginOnFinish
 * with code 4, then saves the new session with changeUser true. On failure it reports loginFailed
 * with -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.sqwan.msdk.api.SQResultListener;

class SwitchAccountListener implements SQResultListener {
    final SqwanSdkAdapter adapter;

    SwitchAccountListener(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailture(int msgCode, String msg) {
        System.out.println(msg);
        CallbackUtil.loginFailed(this.adapter.activity, this.adapter.callBack, -1);
    }

    public void onSuccess(Bundle bundle) {
        this.adapter.callBack.ReloginOnFinish("注销成功", 4);
        this.adapter.saveSessionAndLogin(bundle, true);
    }
}
