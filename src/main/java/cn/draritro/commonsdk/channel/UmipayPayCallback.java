package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import net.ouwan.umipay.android.api.PayCallbackListener;

/**
 * The Umipay payment's end: code 0 paid, anything else not completed.
 */
class UmipayPayCallback implements PayCallbackListener {
    final UmipayAdapter adapter;

    UmipayPayCallback(UmipayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPay(int code) {
        // Any non-zero SDK code goes on as -2, whatever the failure was.
        CallbackUtil.payResult(adapter.callBack, code == 0 ? 0 : -2);
    }
}
