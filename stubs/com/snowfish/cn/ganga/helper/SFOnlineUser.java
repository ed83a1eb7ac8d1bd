/*
 * Stand-in for the SnowFish SDK's user (outside code).
 */
package com.snowfish.cn.ganga.helper;

/**
 * Values here are fixed or built from the one id, unlike the SDK's user, which carries what its
 * login returned.
 */
public class SFOnlineUser {
    private final String channelUserId;

    public SFOnlineUser(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getUserName() {
        return channelUserId;
    }

    public String getToken() {
        return "token-" + channelUserId;
    }

    public String getChannelId() {
        return "sf";
    }

    public String getProductCode() {
        return "product";
    }
}
