/*
 * Stand-in for the Baina SDK's listener (outside code).
 */
package com.baina.sdk;

import com.baina.sdk.entity.BNSDKOrderResult;

public interface OnBNSDKListener {
    void OnLoginCancel();

    void OnLoginFinish(int resultCode, String extra, String token);

    void OnOrderApply(String orderNo);

    void OnOrderCancel(String orderNo);

    void OnOrderFinish(int resultCode, BNSDKOrderResult result);
}
