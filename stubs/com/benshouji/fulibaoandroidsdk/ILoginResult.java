/*
 * Stand-in for the Benshouji SDK's login callback (outside code).
 */
package com.benshouji.fulibaoandroidsdk;

public interface ILoginResult {
    void onLoginResult(String sessionid, String username, int errcode, String message);
}
