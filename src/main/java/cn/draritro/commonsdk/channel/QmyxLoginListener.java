/*
 * Forwards a channel SDK login callback. Only code 1 continues, by calling login12 on the owning
 * QmyxSdk with the activity and login info captured at construction; any other code is dropped
 * without notifying the game.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class QmyxLoginListener implements QMYXCallbackListener {
    final QmyxSdk sdk;
    final Activity activity;
    final CommonSdkLoginInfo info;

    QmyxLoginListener(QmyxSdk sdkCore, Activity activity, CommonSdkLoginInfo info) {
        sdk = sdkCore;
        this.activity = activity;
        this.info = info;
    }

    public void onLoginResult(int code, String msg) {
        switch (code) {
        case 1:
            sdk.login12(activity, info);
            break;
        default:
            break;
        }
    }
    
    @Override
    public void callback(int type, Object msg) {
        onLoginResult(type, (String) msg);
    }
}
