/*
 * Relays the channel SDK's relogin callback. Code 1 reports a successful logout with code 1 to the
 * common callback, and every other code is ignored.
 */
package cn.draritro.commonsdk.channel;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class ReloginListener implements QMYXCallbackListener {
    final QmyxSdk sdk;

    ReloginListener(QmyxSdk sdkCore) {
        sdk = sdkCore;
    }

    public void onReloginResult(int code, String msg) {
        switch (code) {
        case 1:
            sdk.callBack.ReloginOnFinish("注销成功", 1);
            break;
        default:
            break;
        }
    }

    @Override
    public void callback(int type, Object msg) {
        onReloginResult(type, (String) msg);
    }
}
