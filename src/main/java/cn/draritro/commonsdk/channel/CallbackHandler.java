/*
 * Forwards pay-result messages to the game's callback on this handler's looper thread: message
 * 9000 reports 0, and any other message reports -2.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.CallbackUtil;

/**
 * 在主线程回调支付结果。
 */
class CallbackHandler extends Handler {
    final YsdkChannel loginManager;

    CallbackHandler(YsdkChannel loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void handleMessage(Message msg) {
        // For example, OnPayNotify posts message 0 for pay states -1, 1 and 2, which falls to
        // default and reports -2.
        switch (msg.what) {
            case 9000://支付成功
                CallbackUtil.payResult(loginManager.getCallback(), 0);
                break;
            default:
                CallbackUtil.payResult(loginManager.getCallback(), -2);
        }
    }
}
