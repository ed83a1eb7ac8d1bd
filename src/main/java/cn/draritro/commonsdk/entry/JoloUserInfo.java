/*
 * Holds a signed-in user's id, name and session. All three are set once in the constructor and
 * cannot be changed afterwards.
 */
package cn.draritro.commonsdk.entry;

/**
 * The user a Jolo login signed in.
 */
public class JoloUserInfo {
    private final String userId;
    private final String userName;
    private final String session;

    public JoloUserInfo(String userId, String userName, String session) {
        this.userId = userId;
        this.userName = userName;
        this.session = session;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSession() {
        return session;
    }
}
