/*
 * Stand-in for the AnGuo SDK's login callback (outside code).
 */
package com.anguotech.sdk.interfaces;

import com.anguotech.sdk.bean.UserInfoLogin;

public interface LoginCallBack {
    void onLoginSuccess(UserInfoLogin user);

    void onLoginFailed(String msg);

    void onLoginCancel();

    void onLogoutSuccess(String msg);

    void onLogoutFailed(String msg);

    void onLogoutCancel();
}
