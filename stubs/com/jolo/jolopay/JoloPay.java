/*
 * Stand-in for the Jolo pay SDK's result listener (outside code); "200" is paid.
 */
package com.jolo.jolopay;

public class JoloPay {
    public interface onPayResult {
        void onPay(String resultCode, String msg);
    }
}
