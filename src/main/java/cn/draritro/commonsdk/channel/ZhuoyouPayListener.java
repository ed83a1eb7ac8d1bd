/*
 * Maps the ZYGameManager recharge outcome to a pay result on the ZhuoyouSdk callback, 0 on success
 * and -2 on failure; the order details passed in are not used.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

class ZhuoyouPayListener implements ZYRechargeListener {
    final ZhuoyouSdk sdk;

    ZhuoyouPayListener(ZhuoyouSdk zhuoyouSdk) {
        this.sdk = zhuoyouSdk;
    }

    public void fail(PayParams payParams, String exception) {
        CallbackUtil.payResult(this.sdk.callback, -2);
    }

    public void success(PayParams payParams, String outTradeNo) {
        CallbackUtil.payResult(this.sdk.callback, 0);
    }
}
