/*
 * Stand-in for the FH game SDK (outside code, a sign-in and payment service, not rebuilt). Every
 * answer goes to a Callback on the main thread, action 0 for success: its login signs in the
 * account StandIn names (none: cancelled, 2) with userId and token in the map; its pay screen
 * pays as StandIn says (unpaid unless a test sets it; before a login it fails); logout signs out.
 */
package com.fh.gameplus;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

public class FHSDK {
    public interface Callback {
        @SuppressWarnings("rawtypes")
        void callback(int actionId, String msg, Map result);
    }

    private static final FHSDK INSTANCE = new FHSDK();

    private String appId;
    private String user;

    public static FHSDK getInstance() {
        return INSTANCE;
    }

    private static void answer(final Callback callback, final int actionId, final String msg,
            final Map<String, String> result) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.callback(actionId, msg, result);
            }
        });
    }

    public void initialize(Activity activity, String appId, Callback callback) {
        this.appId = appId;
        answer(callback, 0, "ok", new HashMap<String, String>());
    }

    public void login(Activity activity, boolean portrait, Callback callback) {
        String account = StandIn.account;
        Map<String, String> result = new HashMap<String, String>();
        if (account == null) {
            answer(callback, 2, "cancelled", result);
            return;
        }
        user = account;
        result.put("userId", account);
        result.put("token", appId + "-" + account);
        answer(callback, 0, "ok", result);
    }

    public void logout(Activity activity, Callback callback) {
        user = null;
        answer(callback, 0, "logout", new HashMap<String, String>());
    }

    public void pay(Activity activity, String orderId, String serverId, String productId, String appId,
            Callback callback) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("orderId", orderId);
        if (user == null) {
            answer(callback, 1, "not signed in", result);
        } else {
            answer(callback, StandIn.paid ? 0 : 2, StandIn.paid ? "paid" : "cancelled", result);
        }
    }

    public void destroy(Activity activity) {
        user = null;
    }
}
