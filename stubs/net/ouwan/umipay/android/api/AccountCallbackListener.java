/*
 * Stand-in for the Umipay SDK's AccountCallbackListener (outside code).
 */
package net.ouwan.umipay.android.api;

public interface AccountCallbackListener {
    void onLogin(int code, GameUserInfo user);

    void onLogout(int code);
}
