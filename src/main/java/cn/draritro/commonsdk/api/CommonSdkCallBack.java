package cn.draritro.commonsdk.api;

/**
 * Results of the channel layer, handed to the game. Codes: 0 done, -1 failed, 2 cancelled; a
 * charge that did not complete is -2; Relogin 0 back to login, 1 logged out with the SDK's login
 * open, 4 switched and logged in.
 */
public interface CommonSdkCallBack {
    void initOnFinish(String msg, int code);

    void loginOnFinish(String json, int code);

    void chargeOnFinish(String json, int code);

    void exitViewOnFinish(String msg, int code);

    /**
     * ChangeUserCallback65 sends code 0 when the user changes inside the 65 SDK's views.
     */
    void ReloginOnFinish(String msg, int code);

    /**
     * AnGuo sends 0 once its logout succeeds.
     */
    void logoutOnFinish(String msg, int code);
}
