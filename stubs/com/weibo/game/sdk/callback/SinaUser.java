/*
 * Stand-in for the Weibo game SDK's user (outside code).
 */
package com.weibo.game.sdk.callback;

public class SinaUser {
    private final String id;

    public SinaUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return id;
    }

    public String getToken() {
        return "token-" + id;
    }

    @Override
    public String toString() {
        return "SinaUser{id=" + id + "}";
    }
}
