/* Stand-in for the TTW SDK's login error (outside code): why the login failed. */
package com.game.sdk.domain;

public class LoginErrorMsg {
    public String msg;
}
