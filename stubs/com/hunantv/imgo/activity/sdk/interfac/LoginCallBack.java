/*
 * Stand-in for the Hunan TV SDK's LoginCallBack (outside code).
 */
package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;

public interface LoginCallBack {
    void loginSuccess(UserInfo info);

    void loginFailed(int code, String msg);

    void loginCancel();
}
