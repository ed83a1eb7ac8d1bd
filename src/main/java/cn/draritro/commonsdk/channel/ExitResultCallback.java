package cn.draritro.commonsdk.channel;

import sy07073.mobile.game.sdk.SDKCallBack;

class ExitResultCallback implements SDKCallBack {
    final SY07073Channel channel;

    ExitResultCallback(SY07073Channel sy07073Channel) {
        this.channel = sy07073Channel;
    }

    public void callback(String str) {
        if ("CY_EXIT".equals(str)) {
            SY07073Channel.getCallback(this.channel).exitViewOnFinish("游戏退出", 0);
        } else if ("CY_CONTINUE".equals(str)) {
            SY07073Channel.getCallback(this.channel).exitViewOnFinish("继续游戏", (byte) -1);
        } else {
            SY07073Channel.getCallback(this.channel).exitViewOnFinish("游戏退出", 0);
        }
    }
}
