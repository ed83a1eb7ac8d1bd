/*
 * Stand-in for the SnowFish SDK's payment listener (outside code).
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
    void onSuccess(String result);

    void onFailed(String result);

    void onOderNo(String orderNo);
}
