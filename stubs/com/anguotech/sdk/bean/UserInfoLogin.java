/*
 * Stand-in for the AnGuo SDK's signed-in user (outside code).
 */
package com.anguotech.sdk.bean;

public class UserInfoLogin {
    private final String uid;
    private final String username;

    public UserInfoLogin(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getToken_key() {
        return "token-" + uid;
    }
}
