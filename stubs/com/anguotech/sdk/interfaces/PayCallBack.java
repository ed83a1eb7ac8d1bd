/*
 * Stand-in for the AnGuo SDK's payment callback (outside code).
 */
package com.anguotech.sdk.interfaces;

public interface PayCallBack {
    void onSuccess(Object result);

    void onFail(Object result);

    void onCancel();
}
