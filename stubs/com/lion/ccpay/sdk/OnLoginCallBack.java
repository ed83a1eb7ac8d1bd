/* Stand-in for the CCPay SDK's login callback (outside code): the user id, the user name and the token. */
package com.lion.ccpay.sdk;

public interface OnLoginCallBack {
    void onLoginSuccess(String userId, String userName, String token);

    void onLoginFail();

    void onLoginCancel();
}
