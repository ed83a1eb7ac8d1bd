/*
 * Stand-in for the YL SuperSDK's YLExitCallBack (outside code).
 */
package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

public interface YLExitCallBack {
    void onExit();
}
