/*
 * Turns the Jolo SDK's pay result into the game's pay callback, sent to the callBack of the
 * adapter this listener was built with; a null result code also counts as not completed.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.jolo.jolopay.JoloPay;

/**
 * The Jolo payment's end: "200" paid, anything else not completed.
 */
class JoloPayListener implements JoloPay.onPayResult {
    final JoloAdapter adapter;

    JoloPayListener(JoloAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPay(String resultCode, String msg) {
        CallbackUtil.payResult(adapter.callBack, "200".equals(resultCode) ? 0 : -2);
    }
}
