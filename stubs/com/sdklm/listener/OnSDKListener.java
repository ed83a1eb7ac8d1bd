/*
 * Stand-in for the ShouMeng SDK's result listener (outside code): init, login (the user id and
 * session id; code 2 cancelled), logout and payment, code 0 for success.
 */
package com.sdklm.listener;

public interface OnSDKListener {
    void onInit(int code, String message);

    void onLogin(int code, String userId, String sessionId);

    void onLogout();

    void onPay(int code, String cpOrderId);
}
