/*
 * Stand-in for the Downjoy SDK (outside code, a sign-in and payment service, not rebuilt): init
 * completes; the login dialog signs in the account StandIn names (none: 2002, the user closed
 * it); the payment dialog pays as StandIn says (2000) or not (2002), unpaid unless a test sets
 * it; the exit dialog answers "exit" (2000); logout is heard by the logout listener.
 */
package com.downjoy;

import android.app.Activity;

import standin.StandIn;

public class Downjoy {
    private static Downjoy instance;

    private LogoutListener logoutListener;

    public static Downjoy getInstance(Activity activity, String merchantId, String appId, String serverSeqNum,
            String appKey, final InitListener listener) {
        instance = new Downjoy();
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onInitComplete();
            }
        });
        return instance;
    }

    public static Downjoy getInstance() {
        return instance;
    }

    private static void answer(final CallbackListener listener, final int code, final Object data) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.callback(code, data);
            }
        });
    }

    public void setInitLocation(int location) {
    }

    public void showDownjoyIconAfterLogined(boolean show) {
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void openLoginDialog(Activity activity, CallbackListener listener) {
        String account = StandIn.account;
        answer(listener, account == null ? 2002 : 2000, account == null ? new LoginInfo(null, null, null)
                : new LoginInfo(account, account, "token-" + account));
    }

    public void openExitDialog(Activity activity, CallbackListener listener) {
        answer(listener, 2000, "exit");
    }

    public void openPaymentDialog(Activity activity, int money, String productName, String body, String extInfo,
            String serverName, String playerName, CallbackListener listener) {
        answer(listener, StandIn.paid ? 2000 : 2002, StandIn.paid ? "paid" : "cancelled");
    }

    public void resume(Activity activity) {
    }

    public void pause() {
    }

    public void logout(Activity activity) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                logoutListener.onLogoutSuccess();
            }
        });
    }

    public void destroy() {
    }
}
