/*
 * Stand-in for the SnowFish SDK (outside code, a sign-in and payment service, not rebuilt): login
 * signs in the account StandIn names (none: failed); a payment first tells its order number, then
 * pays as StandIn says, unpaid unless a test sets it; its exit dialog has no exiter of its own.
 * Answers come on the main thread.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;

import standin.StandIn;

public class SFOnlineHelper {
    private static SFOnlineLoginListener loginListener;

    public static void onCreate(Activity activity) {
    }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        loginListener = listener;
    }

    public static void login(Activity activity, String extra) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    loginListener.onLoginFailed("cancelled", null);
                } else {
                    loginListener.onLoginSuccess(new SFOnlineUser(account), null);
                }
            }
        });
    }

    private static void pay(final String orderId, final SFOnlinePayResultListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onOderNo(orderId);
                if (paid) {
                    listener.onSuccess("paid");
                } else {
                    listener.onFailed("cancelled");
                }
            }
        });
    }

    public static void pay(Activity activity, int amount, String productName, int count, String orderId,
            String callbackUrl, SFOnlinePayResultListener listener) {
        pay(orderId, listener);
    }

    public static void charge(Activity activity, String productName, int amount, int count, String orderId,
            String callbackUrl, SFOnlinePayResultListener listener) {
        pay(orderId, listener);
    }

    public static void setRoleData(Activity activity, String roleId, String roleName, String level, String zoneId,
            String zoneName) {
    }

    public static void exit(Activity activity, final SFOnlineExitListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onNoExiterProvide();
            }
        });
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
