/* Stand-in for the lewanduo SDK's login view (outside code): only its result listener is used. */
package com.lewanduo.sdk.view;

public class LoginView {
    public interface LoginStateInfo {
        /** The user as JSON: code, userId, userName, registTime, password, token, channelId. */
        void onLoginSuccess(String userInfo);

        void onLoginFailed(String err);

        void onLoginCancel();
    }
}
