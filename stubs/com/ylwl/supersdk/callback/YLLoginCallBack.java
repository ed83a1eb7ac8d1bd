/*
 * Stand-in for the YL SuperSDK's YLLoginCallBack (outside code).
 */
package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

public interface YLLoginCallBack {
    void onLoginSuccess(UserInfo info);

    void onLoginFailed();

    void onLoginCanceled();
}
