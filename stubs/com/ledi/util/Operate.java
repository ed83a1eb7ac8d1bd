/*
 * Stand-in for the Ledi SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds; the main view signs in the account StandIn names (none: the user backs out); payment
 * pays as StandIn says, unpaid unless a test sets it; the float view only keeps whether it shows.
 */
package com.ledi.util;

import android.app.Activity;

import com.ledi.floatwindow.util.FloatView;

import standin.StandIn;

public class Operate {
    private static CallbackListener listener;
    private static boolean floatShown;

    public static void init(Activity activity, String gameId, String packageName, String launchActivity,
            final CallbackListener callback, LoadPayCallBackLinstener loadPayCallback) {
        listener = callback;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.init(true);
            }
        });
    }

    public static void startMain(Activity activity) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.loginBackKey(true);
                } else {
                    Conet.sid = "sid-" + account;
                    listener.loginReback(Conet.sid, account);
                }
            }
        });
    }

    public static void payMoney(Activity activity, String sid, final int money, String callbackInfo,
            final PayCallBack callback) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.paySuccess("paid " + money, 1);
                } else {
                    callback.payFail("cancelled");
                }
            }
        });
    }

    public static void showFloatView(Activity activity, int x, int y, boolean show) {
        floatShown = show;
    }

    public static void showFloatView(Activity activity, int x, int y, boolean show, FloatView.KeyBackListener back) {
        floatShown = show;
    }

    public static void destoryFloatView(Activity activity) {
        floatShown = false;
    }

    public static boolean isFloatShown() {
        return floatShown;
    }
}
