/*
 * Stand-in for the GSY SDK's GsyLoginListener (outside code).
 */
package com.release.sdk.listener;

public interface GsyLoginListener {
    void loginSuccess(String token);

    void loginFail(String message);
}
