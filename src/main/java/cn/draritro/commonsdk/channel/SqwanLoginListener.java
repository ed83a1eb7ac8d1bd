/*
 * Receives the result of the SQwan login started by login(). Success passes the bundle to
 * saveSessionAndLogin with changeUser false; failure prints the message and reports loginFailed
 * with -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.sqwan.msdk.api.SQResultListener;

class SqwanLoginListener implements SQResultListener {
    final SqwanSdkAdapter adapter;

    SqwanLoginListener(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailture(int code, String msg) {
        System.out.println(msg);
        CallbackUtil.loginFailed(this.adapter.activity, this.adapter.callBack, -1);
    }

    public void onSuccess(Bundle bundle) {
        this.adapter.saveSessionAndLogin(bundle, false);
    }
}
