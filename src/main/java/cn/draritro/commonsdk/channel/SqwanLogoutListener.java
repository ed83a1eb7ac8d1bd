/*
 * Reports the result of the SDK logout that exit() starts. Success gives exitViewOnFinish code 0
 * with a game-exit message; failure gives -1 with a continue-playing message.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SqwanLogoutListener implements SQResultListener {
    final SqwanSdkAdapter adapter;

    SqwanLogoutListener(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailture(int code, String msg) {
        this.adapter.callBack.exitViewOnFinish("继续游戏", -1);
    }

    public void onSuccess(Bundle bundle) {
        this.adapter.callBack.exitViewOnFinish("游戏退出", 0);
    }
}
