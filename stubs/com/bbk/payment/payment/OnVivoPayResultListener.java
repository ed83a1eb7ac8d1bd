/*
 * Stand-in for the vivo pay SDK's result listener (outside code).
 */
package com.bbk.payment.payment;

public interface OnVivoPayResultListener {
    void payResult(String transNo, boolean success, String resultCode, String msg);
}
