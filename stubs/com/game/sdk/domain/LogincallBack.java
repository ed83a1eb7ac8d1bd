/* Stand-in for the TTW SDK's login result (outside code): the signed-in user name. */
package com.game.sdk.domain;

public class LogincallBack {
    public String username;
}
