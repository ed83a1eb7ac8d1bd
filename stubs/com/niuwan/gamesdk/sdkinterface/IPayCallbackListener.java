/*
 * Stand-in for the Niuwan SDK's payment listener (outside code).
 */
package com.niuwan.gamesdk.sdkinterface;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;

public interface IPayCallbackListener {
    void onNiuPaySuccess(NiuOrderInfo order);

    void onNiuPayFail(int errCode);
}
