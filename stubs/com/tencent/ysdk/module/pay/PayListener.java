/*
 * Stand-in for YSDK's payment listener (outside code).
 */
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
