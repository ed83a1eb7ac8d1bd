/*
 * Maps the channel SDK's exit callback onto the common callback. Code 1 reports exit success with
 * 0 and code 3 reports failure with -1. Codes -11 and -10 only show a short toast on the stored
 * activity and never call the callback.
 */
package cn.draritro.commonsdk.channel;

import android.widget.Toast;

import com.haobangnet.gamesdk.QMYXCallbackListener;

class QmyxExitListener implements QMYXCallbackListener {
    final QmyxSdk sdk;

    QmyxExitListener(QmyxSdk sdkCore) {
        sdk = sdkCore;
    }

    public void onExitResult(int code, String msg) {
        switch (code) {
        case 1:
            sdk.callBack.exitViewOnFinish("退出成功", 0);
            break;
        case 3:
            sdk.callBack.exitViewOnFinish("退出失败", -1);
            break;
        case -11:
            Toast.makeText(sdk.activity, "没有登录", Toast.LENGTH_SHORT).show();
            break;
        case -10:
            Toast.makeText(sdk.activity, "没有初始化", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }

    @Override
    public void callback(int type, Object msg) {
        // The message object is cast to String, so a payload of another type throws.
        onExitResult(type, (String) msg);
    }
}
