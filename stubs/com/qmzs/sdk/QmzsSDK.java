/*
 * Stand-in for the Qmzs SDK (outside code, a sign-in and payment service, not rebuilt). Codes:
 * init 200 (201 without a dev code and game id), login and switch 300 (301 failed or cancelled),
 * order 400 (401 unpaid: unless a test sets StandIn.paid; 302 before a login), quit 500. It signs
 * in the account StandIn names; a login that finds that user signed in goes to the user-login
 * listener. Results come on the main thread.
 */
package com.qmzs.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.OrderInfo;
import com.qmzs.sdk.info.UserInfo;

import standin.StandIn;

public class QmzsSDK {
    private static UserInfo user;
    private static IResponse userLogin;
    private static int sessions;

    private static void answer(final IResponse response, final int code, final String msg, final Object data) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                response.onResponse(code, msg, data);
            }
        });
    }

    /** userLoginResponse hears a login that finds the user still signed in. */
    public static void init(Activity activity, String devCode, String gameId, IResponse response,
            IResponse userLoginResponse) {
        userLogin = userLoginResponse;
        boolean ok = !TextUtils.isEmpty(devCode) && !TextUtils.isEmpty(gameId);
        answer(response, ok ? 200 : 201, ok ? "ok" : "no dev code or game id", "");
    }

    private static void signIn(IResponse response) {
        String account = StandIn.account;
        if (account == null) {
            answer(response, 301, "cancelled", null);
            return;
        }
        user = new UserInfo(account, account, "s" + (++sessions));
        answer(response, 300, "ok", user);
    }

    public static void login(Activity activity, IResponse response) {
        if (user != null && StandIn.account != null && StandIn.account.equals(user.getAccountId())) {
            answer(userLogin, 300, "signed in", user);
            return;
        }
        signIn(response);
    }

    public static void switchAccount(Activity activity, IResponse response) {
        user = null;
        signIn(response);
    }

    public static void pay(Activity activity, String orderId, int money, String productName, IResponse response) {
        OrderInfo order = new OrderInfo(orderId, money);
        if (user == null) {
            answer(response, 302, "not signed in", order);
        } else {
            answer(response, StandIn.paid ? 400 : 401, StandIn.paid ? "paid" : "cancelled", order);
        }
    }

    public static void quit(Activity activity, IResponse response) {
        answer(response, 500, "quit", "");
    }
}
