/* Stand-in for the AnFeng pay SDK's login callback (outside code): the user id, its token and phone. */
package com.anfeng.pay.inter;

public interface LoginCallback {
    void onLoginSuccess(String uid, String token, String phone);

    void onLoginFailure();

    void onLoginCancel();
}
