/*
 * Stand-in for the vivo account SDK's listener (outside code).
 */
package com.vivo.sdkplugin.accounts;

public interface OnVivoAccountChangedListener {
    void onAccountLogin(String nickName, String uid, String accessToken);

    void onAccountLoginCancled();

    void onAccountRemove(boolean error);
}
