/*
 * Stand-in for the 2324 game SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds; login signs in the account StandIn names (none: code 1, cancelled) with its session
 * and token; a recharge pays as StandIn says, unpaid unless a test sets it, and answers the
 * result text; the float bar only keeps whether it shows.
 */
package com.jiubang.game2324;

import android.app.Activity;

import standin.StandIn;

public class Game2324Manager {
    private static final Game2324Manager instance = new Game2324Manager();

    private boolean floatbarShown;

    public static Game2324Manager getInstance() {
        return instance;
    }

    public void Init(Activity activity, int appId, int cpId, final InitCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.callback(true);
            }
        });
    }

    public void Login(Activity activity, final LoginCallBack callBack) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.callback(1, null, null);
                } else {
                    callBack.callback(0, "sid-" + account, account);
                }
            }
        });
    }

    public void ClearUserInfo() {
    }

    public void showFloatbar(FloatbarListener listener) {
        floatbarShown = true;
    }

    public void hideFloatbar() {
        floatbarShown = false;
    }

    public boolean isFloatbarShown() {
        return floatbarShown;
    }

    public void Recharge(Activity activity, final float money, final RechargeCallBack callBack, final String orderId) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.callback(paid ? "paid " + money + " for " + orderId : "");
            }
        });
    }

    public void destroy() {
        floatbarShown = false;
    }
}
