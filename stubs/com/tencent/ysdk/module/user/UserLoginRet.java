/*
 * Stand-in for YSDK's login result (outside code): flag 0 and ret 0 is a login.
 */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag;
    public int ret;
    public int platform;
    public String open_id = "";
    public String user_id = "";
    public String pf = "";
    public String pf_key = "";
    String accessToken = "";
    String payToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ", ret=" + ret + ", platform=" + platform + ", open_id=" + open_id + "}";
    }
}
