/*
 * Maps the channel SDK's exit result onto the common callback. "CY_CONTINUE" reports "继续游戏" with
 * -1, while "CY_EXIT" and any other string, null included, report exit with 0.
 */
package cn.draritro.commonsdk.channel;

import sy07073.mobile.game.sdk.SDKCallBack;

class ExitResultCallback implements SDKCallBack {
    final SY07073Channel channel;

    ExitResultCallback(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    public void callback(String result) {
        if ("CY_EXIT".equals(result)) {
            this.channel.callback.exitViewOnFinish("游戏退出", 0);
        } else if ("CY_CONTINUE".equals(result)) {
            this.channel.callback.exitViewOnFinish("继续游戏", -1);
        } else {
            this.channel.callback.exitViewOnFinish("游戏退出", 0);
        }
    }
}
