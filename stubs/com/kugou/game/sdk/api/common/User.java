/*
 * Stand-in for the Kugou SDK's user (outside code).
 */
package com.kugou.game.sdk.api.common;

import java.io.Serializable;

public class User implements Serializable {
    private final String openId;
    private final String nickName;
    private final long unixTime;

    public User(String openId, String nickName, long unixTime) {
        this.openId = openId;
        this.nickName = nickName;
        this.unixTime = unixTime;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public String getToken() {
        return "token-" + openId;
    }
}
