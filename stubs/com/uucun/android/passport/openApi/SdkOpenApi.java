/*
 * Stand-in for the Uucun passport SDK (outside code, a sign-in service, not rebuilt): its passport
 * view signs in the account StandIn names (none: the user backs out, not logged in); the float
 * button only keeps whether it shows.
 */
package com.uucun.android.passport.openApi;

import android.app.Activity;
import android.app.Application;

import standin.StandIn;

public class SdkOpenApi {
    private static PassportUser user;
    private static boolean floatShown;

    public static void initSdk(Application application) {
    }

    public static void sdkStart() {
    }

    public static void openPassportSdk(Activity activity, final SdkCallback callback) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account != null) {
                    user = new PassportUser();
                    user.uuptid = account;
                    user.nickName = account;
                    user.accessToken = "token-" + account;
                }
                callback.onResult(account != null);
            }
        });
    }

    public static boolean isLogined() {
        return user != null;
    }

    public static PassportUser getUserInfo() {
        return user;
    }

    public static void showFloatButton(SdkCallback callback) {
        floatShown = user != null;
    }

    public static void hideFloatButton(boolean destroy) {
        floatShown = false;
    }

    public static void restoreFloatState() {
        floatShown = user != null;
    }

    public static boolean isFloatShown() {
        return floatShown;
    }
}
