/*
 * Reports a successful UC logout as an account switch through ReloginOnFinish, but only when the
 * code is 0 and the adapter's reloginPending flag is set; other logouts are ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.uc.gamesdk.open.UCCallbackListener;

class UcLogoutCallback implements UCCallbackListener {
    final UcSdk adapter;
    final CommonSdkCallBack callBack;

    UcLogoutCallback(UcSdk sdk, CommonSdkCallBack callBack) {
        this.adapter = sdk;
        this.callBack = callBack;
    }

    public void onLogoutCallback(int code, String data) {
        if (code == 0 && adapter.reloginPending) {
            callBack.ReloginOnFinish("用户切换账号", 0);
        }
    }

    @Override
    public void callback(int i, Object o) {
        onLogoutCallback(i, (String) o);
    }
}
