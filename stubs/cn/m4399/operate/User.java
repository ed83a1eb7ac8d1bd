/*
 * Stand-in for the 4399 SDK's user (outside code).
 */
package cn.m4399.operate;

public class User {
    private final String uid;
    private final String nick;

    public User(String uid, String nick) {
        this.uid = uid;
        this.nick = nick;
    }

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getState() {
        return uid == null ? "" : "state-" + uid;
    }

    @Override
    public String toString() {
        return "User{uid=" + uid + ", nick=" + nick + "}";
    }
}
