/*
 * Takes the result of the 360 switch-account screen and passes it to QihooSdkAdapter.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

/**
 * The 360 switch-account screen's result: a login of the new account; empty means cancelled.
 */
class SwitchAccountDispatcherCallback implements IDispatcherCallback {
    final QihooSdkAdapter adapter;

    SwitchAccountDispatcherCallback(QihooSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinished(String data) {
        if (TextUtils.isEmpty(data)) {
            // A null or empty result is reported as code 2 through notifyCallback.
            adapter.notifyCallback(2);
        } else {
            // isChangeUser is set before the data goes to onLoginResult, so the flag is already
            // set while that login is handled.
            CommonBackLoginInfo.getInstance().isChangeUser = true;
            adapter.onLoginResult(data);
        }
    }
}
