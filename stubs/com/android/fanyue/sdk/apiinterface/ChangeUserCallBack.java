/*
 * Stand-in for the 65 (Fanyue) SDK's ChangeUserCallBack (outside code).
 */
package com.android.fanyue.sdk.apiinterface;

public interface ChangeUserCallBack {
    void changeUser();
}
