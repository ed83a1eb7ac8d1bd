/*
 * Stand-in for the Benshouji SDK (outside code, a sign-in service, not rebuilt): its login window
 * signs in the account StandIn names with a session id made from it (none: cancelled).
 */
package com.benshouji.fulibaoandroidsdk;

import android.app.Activity;

import standin.StandIn;

public class FulibaoSdk {
    public static void showLoginWindow(Activity activity, final ILoginResult result) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    result.onLoginResult(null, null, 1, "cancelled");
                } else {
                    result.onLoginResult(account, account, 0, "ok");
                }
            }
        });
    }

    public static void logoff(Activity activity) {
    }
}
