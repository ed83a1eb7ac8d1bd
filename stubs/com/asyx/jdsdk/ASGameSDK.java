/*
 * Stand-in for the ASGame SDK (outside code, a sign-in and payment service, not rebuilt): its
 * loading screen ends at once; its login signs in the account StandIn names (none, or no cp id,
 * game id or key: it fails); its pay screen pays as StandIn says (unpaid unless a test sets it),
 * failing for a token it did not give; its exit dialog answers "exit". Results come on the main
 * thread.
 */
package com.asyx.jdsdk;

import android.app.Activity;

import standin.StandIn;

public class ASGameSDK {
    private static String token;

    public static void loadGame(Activity activity, final LoadingListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.loadingFinsh();
            }
        });
    }

    public static void login(String cpId, String gameId, String appKey, Activity activity,
            final LoginResultListener listener) {
        final String account = StandIn.account;
        final boolean configured = !cpId.isEmpty() && !gameId.isEmpty() && !appKey.isEmpty();
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null || !configured) {
                    listener.loginFail();
                } else {
                    token = "jd-" + account;
                    listener.loginSuccess(account, token);
                }
            }
        });
    }

    public static void pay(String cpId, String gameId, String appKey, String userId, String userToken, String money,
            String productName, String appName, String orderInfo, String serverName, String extra, Activity activity,
            final PayResultListener listener) {
        final boolean paid = StandIn.paid && userToken != null && userToken.equals(token);
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.paySuccess();
                } else {
                    listener.payFail();
                }
            }
        });
    }

    public static void exitGame(Activity activity, final ExitGameListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.exitGameSuccess();
            }
        });
    }
}
