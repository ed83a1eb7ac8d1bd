/*
 * Stand-in for the Qbao SDK (outside code, a sign-in and payment service, not rebuilt): init
 * signs in the account StandIn names (1 with its id; none: 3, failed); payment pays as StandIn
 * says (1), unpaid unless a test sets it (2); the exit dialog answers "exit". Answers come on the
 * main thread.
 */
package com.qbao.sdk.api;

import android.app.Activity;

import standin.StandIn;

public class QbaoSdk {
    public interface ILoginCallback {
        void onResult(int code, String msg, Object data);
    }

    public interface IPayCallback {
        void onResult(int code, String msg, Object data);
    }

    public interface IExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void initSDK(Activity activity, String appId, String randomKey, final ILoginCallback callback) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callback.onResult(3, "login cancelled", null);
                } else {
                    callback.onResult(1, account, null);
                }
            }
        });
    }

    public static void pay(Activity activity, final String payParams, final IPayCallback callback) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onResult(paid ? 1 : 2, paid ? "paid" : "cancelled", payParams);
            }
        });
    }

    public static void exit(Activity activity, final IExitCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onConfirmExit();
            }
        });
    }
}
