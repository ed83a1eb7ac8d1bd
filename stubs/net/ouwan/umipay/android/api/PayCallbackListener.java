/*
 * Stand-in for the Umipay SDK's PayCallbackListener (outside code).
 */
package net.ouwan.umipay.android.api;

public interface PayCallbackListener {
    void onPay(int code);
}
