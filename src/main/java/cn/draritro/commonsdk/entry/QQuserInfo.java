package cn.draritro.commonsdk.entry;

/**
 * The user a YSDK (QQ or WeChat) login signed in.
 */
public class QQuserInfo {
    /**
     * Plain holder with public fields; nothing is checked and all start null.
     */
    public String uid;
    public String loginType;
    public String accessToken;
    public String payToken;
    public String pf;
    public String pkey;
    public String openid;
}
