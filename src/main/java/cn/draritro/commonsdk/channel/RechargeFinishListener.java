/*
 * Turns the OperateCenter recharge result into a pay result on the OperateSdkImpl callback,
 * logging the raw outcome first.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.m4399.operate.OperateCenter;

class RechargeFinishListener implements OperateCenter.OnRechargeFinishedListener {
    final OperateSdkImpl sdk;

    RechargeFinishListener(OperateSdkImpl operateSdkImpl) {
        this.sdk = operateSdkImpl;
    }

    public void onRechargeFinished(boolean isSuccessful, int resultCode, String msg) {
        LogUtil.log("Pay: [" + isSuccessful + ", " + resultCode + ", " + msg + "]");
        // Only isSuccessful decides the code: 0 for success and -2 for any failure; resultCode and
        // msg are only logged.
        if (isSuccessful) {
            CallbackUtil.payResult(this.sdk.callback, 0);
        } else {
            CallbackUtil.payResult(this.sdk.callback, -2);
        }
    }
}
