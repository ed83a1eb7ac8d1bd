/*
 * Stand-in for the 65 (Fanyue) SDK's LoginCallBack (outside code).
 */
package com.android.fanyue.sdk.apiinterface;

public interface LoginCallBack {
    void loginSuccess(String uid, String token);

    void loginFail(String msg);
}
