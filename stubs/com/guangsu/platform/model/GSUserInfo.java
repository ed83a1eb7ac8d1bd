/* Stand-in for the GuangSu platform's user (outside code). */
package com.guangsu.platform.model;

public class GSUserInfo {
    private final String uid;
    private final String username;

    public GSUserInfo(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
