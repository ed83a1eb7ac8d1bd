/*
 * Stand-in for the Uucun passport SDK's signed-in user (outside code).
 */
package com.uucun.android.passport.openApi;

public class PassportUser {
    public String uuptid;
    public String nickName;
    public String accessToken;
}
