/*
 * Stand-in for the 3k login SDK's login callback (outside code). code 0 is a login; the rest are
 * the user id, the login time, the SDK's sign and extra data.
 */
package cn.draritro.sdk.api;

public interface LoginCallBack {
    void callback(int code, String userId, String time, String sign, String extra);
}
