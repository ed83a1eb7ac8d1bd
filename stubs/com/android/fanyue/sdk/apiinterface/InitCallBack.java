/*
 * Stand-in for the 65 (Fanyue) SDK's InitCallBack (outside code).
 */
package com.android.fanyue.sdk.apiinterface;

public interface InitCallBack {
    void initSuccess(String msg);

    void initFaile(String msg);
}
