/*
 * Stand-in for the Jolo SDK (outside code, a sign-in and payment service, not rebuilt): logging
 * off shows its account screen, which signs in the account StandIn names ("200"; none: "300",
 * cancelled); a payment pays as StandIn says, unpaid unless a test sets it. Answers go to the
 * listeners given to initCallBack, on the main thread.
 */
package com.jolo.sdk;

import android.app.Activity;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;

import standin.StandIn;

public class JoloSDK {
    private static Jolo.onAccountResult accountListener;
    private static JoloPay.onPayResult payListener;

    public static void initJoloSDK(Activity activity, String appId) {
    }

    public static void initCallBack(Jolo.onAccountResult account, JoloPay.onPayResult pay) {
        accountListener = account;
        payListener = pay;
    }

    public static void logoff(Activity activity) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    accountListener.onAccount("300", null, null, null);
                } else {
                    accountListener.onAccount("200", account, account, "session-" + account);
                }
            }
        });
    }

    public static void startPay(Activity activity, String order, String sign) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                payListener.onPay(paid ? "200" : "300", paid ? "paid" : "cancelled");
            }
        });
    }

    public static void releaseJoloSDK() {
    }
}
