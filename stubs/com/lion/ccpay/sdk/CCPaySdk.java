/*
 * Stand-in for the CCPay SDK (outside code, a sign-in and payment service, not rebuilt): it signs
 * in the account StandIn names (none: cancelled), failing unless the Application hook ran; its
 * pay screen pays as StandIn says (unpaid unless a test sets it: cancelled); going offline signs
 * the user out and tells the game. Results come on the main thread.
 */
package com.lion.ccpay.sdk;

import android.app.Activity;

import standin.StandIn;

public class CCPaySdk {
    private static final CCPaySdk INSTANCE = new CCPaySdk();

    private String user;
    private OnLoginOutAction loginOutAction;
    private int orders;

    public static CCPaySdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void setOnLoginOutAction(OnLoginOutAction action) {
        loginOutAction = action;
    }

    public void setOnAccountPwdChangeListener(OnAccountPwdChangeListener listener) {
    }

    public void login(OnLoginCallBack callBack) {
        login(true, callBack);
    }

    public void login(boolean auto, final OnLoginCallBack callBack) {
        final String account = StandIn.account;
        final boolean ready = CCPaySdkApplicationUtils.isReady();
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.onLoginCancel();
                } else if (!ready) {
                    callBack.onLoginFail();
                } else {
                    user = account;
                    callBack.onLoginSuccess(account, account, "cc-" + account);
                }
            }
        });
    }

    public void pay(String productId, String orderId, final OnPayListener listener) {
        final boolean paid = StandIn.paid;
        final boolean signedIn = user != null;
        final String lionOrder = "lion" + (++orders);
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (!signedIn) {
                    listener.onPayResult(201, "not signed in", lionOrder);
                } else if (paid) {
                    listener.onPayResult(200, "paid", lionOrder);
                } else {
                    listener.onPayResult(202, "cancelled", lionOrder);
                }
            }
        });
    }

    public void onLogOutApp() {
        user = null;
    }

    public void onOffline() {
        user = null;
        if (loginOutAction != null) {
            StandIn.onMain(new Runnable() {
                @Override
                public void run() {
                    loginOutAction.onLoginOut();
                }
            });
        }
    }
}
