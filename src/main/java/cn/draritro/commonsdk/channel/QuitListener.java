/*
 * Relays the OperateCenter quit dialog answer to the OperateSdkImpl game callback: code 0 when the
 * player quits, -1 when the player cancels.
 */
package cn.draritro.commonsdk.channel;

import cn.m4399.operate.OperateCenter;

class QuitListener implements OperateCenter.OnQuitGameListener {
    final OperateSdkImpl sdk;

    QuitListener(OperateSdkImpl operateSdkImpl) {
        this.sdk = operateSdkImpl;
    }

    public void onQuitGame(boolean isQuit) {
        if (isQuit) {
            this.sdk.callback.exitViewOnFinish("退出游戏成功", 0);
        } else {
            this.sdk.callback.exitViewOnFinish("取消退出游戏", -1);
        }
    }
}
