/*
 * Handles the SDK's exit result: on exit it re-reports the last submitted role with type 17, if
 * any, then passes code 0 to the game's exit callback.
 */
package cn.draritro.commonsdk.channel;

import com.anguotech.xsdk.listener.AGExitListener;

class AnGuoExitListener
        implements AGExitListener {
    final AnGuoSdkAdapter sdk;

    AnGuoExitListener(AnGuoSdkAdapter instance) {
        this.sdk = instance;
    }

    public void onThirdExiterProvide() {
    }

    public void onExit() {
        if (AnGuoSdkAdapter.extData != null) {
            AnGuoSdkAdapter.reportRoleData(AnGuoSdkAdapter.activity, AnGuoSdkAdapter.extData, 17);
        }
        this.sdk.callBack.exitViewOnFinish("游戏退出", 0);
    }
}
