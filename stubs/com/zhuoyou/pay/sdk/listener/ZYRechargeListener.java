/* Stand-in for the Zhuoyou pay SDK's recharge listener (outside code): the trade number, or why it failed. */
package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

public interface ZYRechargeListener {
    void success(PayParams payParams, String outTradeNo);

    void fail(PayParams payParams, String exception);
}
