/*
 * Stand-in for the AnGuo SDK's init callback (outside code).
 */
package com.anguotech.sdk.interfaces;

public interface InitCallBack {
    void onSuccess(String msg);

    void onFailed(String msg);

    void onCancel();
}
