/*
 * Stand-in for the Kaopu SuperSDK's user (outside code).
 */
package com.kaopu.supersdk.model;

public class UserInfo {
    private final String userid;
    private final String username;

    public UserInfo(String userid, String username) {
        this.userid = userid;
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
