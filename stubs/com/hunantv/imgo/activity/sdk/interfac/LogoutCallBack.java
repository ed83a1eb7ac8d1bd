/*
 * Stand-in for the Hunan TV SDK's LogoutCallBack (outside code).
 */
package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;

public interface LogoutCallBack {
    void logoutSuccess();

    void logoutFailed(int code, String msg);
}
