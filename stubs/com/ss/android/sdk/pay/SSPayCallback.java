/*
 * Stand-in for the Toutiao pay SDK's callback (outside code); code 0 is paid.
 */
package com.ss.android.sdk.pay;

public interface SSPayCallback {
    void onPayResult(int code, String msg);
}
