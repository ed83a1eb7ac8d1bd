package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.benshouji.fulibaoandroidsdk.MsgCpOrderResponse;
import com.benshouji.fulibaoandroidsdk.ResponseCallback;
import com.benshouji.pay.PayManager;

/**
 * The Benshouji order the SDK made for a payment: with it the payment starts, and BsjPayCallback
 * hears how it ends; a refused order does not complete the charge.
 */
class BsjOrderCallback implements ResponseCallback {
    final BsjSdkAdapter adapter;

    BsjOrderCallback(BsjSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response, int errcode, String message) {
        // A non-zero errcode or no response reports the charge as -2, and no payment starts.
        if (errcode != 0 || response == null) {
            CallbackUtil.payResult(adapter.callback, -2);
            return;
        }
        // The SDK's order id and the game's own order id both go to PayManager, so
        // adapter.chargeInfo must already hold this charge.
        PayManager.pay(adapter.activity, ((MsgCpOrderResponse) response).mpsOrderId,
                adapter.chargeInfo.getOrderId(), new BsjPayCallback(adapter));
    }
}
