/*
 * Stand-in for the Umipay SDK's signed-in user (outside code).
 */
package net.ouwan.umipay.android.api;

public class GameUserInfo {
    private final String openId;
    private final String sid;

    public GameUserInfo(String openId, String sid) {
        this.openId = openId;
        this.sid = sid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getSid() {
        return sid;
    }
}
