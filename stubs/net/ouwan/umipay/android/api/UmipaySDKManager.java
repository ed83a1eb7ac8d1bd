/*
 * Stand-in for the Umipay SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds; the login view signs in the account StandIn names (none: code 1, cancelled); the pay
 * view pays as StandIn says, unpaid unless a test sets it; logout is told to the account
 * listener; the exit dialog answers "exit". Answers come on the main thread.
 */
package net.ouwan.umipay.android.api;

import android.app.Activity;

import standin.StandIn;

public class UmipaySDKManager {
    private static AccountCallbackListener accountListener;

    public static void initSDK(Activity activity, GameParamInfo info, final InitCallbackListener init,
            AccountCallbackListener account) {
        accountListener = account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                init.onInitCallback(0, "ok");
            }
        });
    }

    public static void showLoginView(Activity activity) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                accountListener.onLogin(account == null ? 1 : 0,
                        account == null ? null : new GameUserInfo(account, "sid-" + account));
            }
        });
    }

    public static void showPayView(Activity activity, UmipaymentInfo info, final PayCallbackListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onPay(paid ? 0 : 1);
            }
        });
    }

    public static void logoutAccount(Activity activity, String reason) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                accountListener.onLogout(0);
            }
        });
    }

    public static void exitSDK(Activity activity, final ExitDialogCallbackListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onExit(0);
            }
        });
    }
}
