/*
 * Stand-in for the YL SuperSDK's YLLogoutCallBack (outside code).
 */
package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

public interface YLLogoutCallBack {
    void onLogout();

    void onSwitch();
}
