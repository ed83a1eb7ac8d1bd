/*
 * Stand-in for the Uucun pay SDK's callback (outside code).
 */
package com.blocks.thirdpay;

public interface FeeCallBack {
    void onStart();

    void onEnd();

    void onOrderSuccess();

    void onOrderError(int code, String info);
}
