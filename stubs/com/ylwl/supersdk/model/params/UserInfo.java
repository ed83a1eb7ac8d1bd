/*
 * Stand-in for the YL SuperSDK's user (outside code).
 */
package com.ylwl.supersdk.model.params;

public class UserInfo {
    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return "token-" + userName;
    }
}
