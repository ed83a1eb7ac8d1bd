/*
 * Stand-in for the Toutiao game SDK (outside code, a sign-in and payment service, not rebuilt):
 * login signs in the account StandIn names (none: an exception, as when the user backs out);
 * payment pays as StandIn says, unpaid unless a test sets it (code 0 paid, 1 not); logout always
 * succeeds.
 */
package com.ss.android.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.login.sdk.LogoutCallback;
import com.ss.android.login.sdk.StatusCallback;
import com.ss.android.sdk.pay.PayRequestData;
import com.ss.android.sdk.pay.SSPayCallback;

import standin.StandIn;

public class SsGameApi {
    public static void init(Activity activity, String appId, String publicKey, String privateKey) {
    }

    public static void tryLogin(Activity activity, int mode, final StatusCallback callback) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callback.onException(new Exception("login cancelled"));
                } else {
                    callback.onSuccess("token-" + account, System.currentTimeMillis());
                }
            }
        });
    }

    public static void tryLogout(final LogoutCallback callback, boolean showDialog) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(true);
            }
        });
    }

    public static void tryPay(Activity activity, PayRequestData data, final SSPayCallback callback) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(paid ? 0 : 1, paid ? "paid" : "cancelled");
            }
        });
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
