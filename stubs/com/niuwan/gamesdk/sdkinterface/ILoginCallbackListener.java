/*
 * Stand-in for the Niuwan SDK's login listener (outside code).
 */
package com.niuwan.gamesdk.sdkinterface;

public interface ILoginCallbackListener {
    void onNiuLoginSuccess();

    void onNiuLoginFail(int errCode);
}
