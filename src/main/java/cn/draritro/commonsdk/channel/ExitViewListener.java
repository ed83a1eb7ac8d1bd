/*
 * Turns the downjoy exit dialog result into the game's exit callback: code 2000 reports exit with
 * 0, and code 2002 reports continuing the game with -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.downjoy.CallbackListener;

class ExitViewListener implements CallbackListener {

    final DangleSdk sdk;

    ExitViewListener(DangleSdk dangleSdk) {
        sdk = dangleSdk;
    }

    public void handleExitResult(int code, String data) {
        // Only 2000 and 2002 reach the game's callback; any other code is ignored, and data is
        // never read.
        if (2000 == code) {
            CommonSdkCallBack callback = sdk.callBack;
            callback.exitViewOnFinish("游戏退出", 0);
        } else if (2002 == code) {
            // 继续游戏
            CommonSdkCallBack callback = sdk.callBack;
            callback.exitViewOnFinish("继续游戏", -1);
        }
    }

    @Override
    public void callback(int code, Object data) {
        // data must be a String or null, or the cast throws ClassCastException.
        handleExitResult(code, (String) data);
    }
}
