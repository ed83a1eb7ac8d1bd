/*
 * Maps the Qbao exit dialog choice to the common exit callback: confirming reports 0 and
 * cancelling reports -1.
 */
package cn.draritro.commonsdk.channel;

import com.qbao.sdk.api.QbaoSdk;

class QbaoExitCallback implements QbaoSdk.IExitCallback{
    final QbaoSdkAdapter owner;
    QbaoExitCallback(QbaoSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirmExit() {
        owner.callBack.exitViewOnFinish("游戏退出",0);
    }

    @Override
    public void onCancelExit() {
        owner.callBack.exitViewOnFinish("继续游戏",-1);
    }
}
