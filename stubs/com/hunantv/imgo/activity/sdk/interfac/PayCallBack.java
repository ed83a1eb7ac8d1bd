/*
 * Stand-in for the Hunan TV SDK's PayCallBack (outside code).
 */
package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;

public interface PayCallBack {
    void paySuccess(OrderInfo order);

    void payFailed(int code, String msg);

    void cancel();
}
