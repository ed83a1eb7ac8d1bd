/* Stand-in for the TTW SDK's login listener (outside code). */
package com.game.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LogincallBack call);

    void loginError(LoginErrorMsg error);
}
