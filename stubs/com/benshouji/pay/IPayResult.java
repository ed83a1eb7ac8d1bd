/*
 * Stand-in for the Benshouji pay SDK's callback (outside code).
 */
package com.benshouji.pay;

public interface IPayResult {
    void onPayResult(String sessionid, String mpsOrderId, int errcode, String message);
}
