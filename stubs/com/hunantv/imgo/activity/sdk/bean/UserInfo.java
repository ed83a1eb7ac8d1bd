/*
 * Stand-in for the Hunan TV SDK's signed-in user (outside code).
 */
package com.hunantv.imgo.activity.sdk.bean;

public class UserInfo {
    private final String account;

    public UserInfo(String account) {
        this.account = account;
    }

    public String getLoginaccount() {
        return account;
    }

    public String getNickname() {
        return account;
    }

    public String getUuid() {
        return account;
    }

    public String getTicket() {
        return "ticket-" + account;
    }
}
