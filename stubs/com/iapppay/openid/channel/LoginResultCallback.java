/*
 * Stand-in for the iapppay open-id login callback (outside code): code 0 with the user as JSON
 * (userID, loginName, loginToken), else a failure message.
 */
package com.iapppay.openid.channel;

public interface LoginResultCallback {
    void onLoginResult(int requestCode, String message);
}
