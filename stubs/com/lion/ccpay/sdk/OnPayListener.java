/* Stand-in for the CCPay SDK's pay listener (outside code): 200 paid, 201 failed, 202 cancelled, 203 pending. */
package com.lion.ccpay.sdk;

public interface OnPayListener {
    void onPayResult(int state, String msg, String lionOrder);
}
