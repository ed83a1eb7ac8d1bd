/*
 * Stand-in for the Zty game SDK's GameSDKLoginListener (outside code).
 */
package zty.sdk.listener;

public interface GameSDKLoginListener {
    void onLoginSucess(String token, int uid, String userName);

    void onLoginCancelled();
}
