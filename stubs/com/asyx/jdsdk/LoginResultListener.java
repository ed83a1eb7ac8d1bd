/* Stand-in for the ASGame SDK's login listener (outside code): the user id and token. */
package com.asyx.jdsdk;

public interface LoginResultListener {
    void loginSuccess(String userId, String token);

    void loginFail();
}
