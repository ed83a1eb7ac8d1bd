/*
 * Stand-in for the YL SuperSDK's YLAuthCallBack (outside code).
 */
package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

public interface YLAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
