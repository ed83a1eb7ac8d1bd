/*
 * Stand-in for the Haobang (Qmyx) SDK (outside code, a sign-in and payment service, not
 * rebuilt): login signs in the account StandIn names (1; none: 2, cancelled); logout succeeds;
 * payment pays as StandIn says (1), unpaid unless a test sets it; its exit dialog answers "exit"
 * (1). Answers come on the main thread.
 */
package com.haobangnet.gamesdk;

import android.app.Activity;

import standin.StandIn;

public class QMYXSdk {
    private static final QMYXSdk instance = new QMYXSdk();

    private String uid;

    public static QMYXSdk getInstance() {
        return instance;
    }

    private static void answer(final QMYXCallbackListener listener, final int code, final String msg) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.callback(code, msg);
            }
        });
    }

    public void init(Activity activity, String appId, String appKey) {
    }

    public void login(Activity activity, QMYXCallbackListener listener) {
        uid = StandIn.account;
        answer(listener, uid == null ? 2 : 1, uid == null ? "cancelled" : "ok");
    }

    /** The signed-in user's id; null before a login. */
    public String getUid() {
        return uid;
    }

    public String getToken() {
        return uid == null ? null : "token-" + uid;
    }

    public void logout(Activity activity, QMYXCallbackListener listener) {
        uid = null;
        answer(listener, 1, "logged out");
    }

    public void pay(Activity activity, String orderId, int amount, String productName, QMYXCallbackListener listener) {
        answer(listener, StandIn.paid ? 1 : 2, StandIn.paid ? "paid" : "cancelled");
    }

    public void exit(Activity activity, QMYXCallbackListener listener) {
        answer(listener, 1, "exit");
    }
}
