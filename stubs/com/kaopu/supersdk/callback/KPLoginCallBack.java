/*
 * Stand-in for the Kaopu SuperSDK's login callback (outside code).
 */
package com.kaopu.supersdk.callback;

import com.kaopu.supersdk.model.UserInfo;

public interface KPLoginCallBack {
    void onLoginSuccess(UserInfo info);

    void onLoginFailed();

    void onLoginCanceled();
}
