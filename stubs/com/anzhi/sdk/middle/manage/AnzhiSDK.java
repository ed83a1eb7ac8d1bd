/*
 * Stand-in for the Anzhi SDK (outside code, a sign-in and payment service, not rebuilt): init
 * finishes; login signs in the account StandIn names with a session (none: an empty one, the
 * user backed out); logout is told to the game callback; the pay and exit screens only keep
 * what they were given, as the SDK tells the game nothing of them; the float pop only keeps
 * whether it shows.
 */
package com.anzhi.sdk.middle.manage;

import android.app.Activity;
import android.content.Intent;

import standin.StandIn;

public class AnzhiSDK {
    private static final AnzhiSDK instance = new AnzhiSDK();

    private GameCallBack callBack;
    private boolean popVisible;
    private String lastPayment;

    public static AnzhiSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, String appKey, String secret, final GameCallBack gameCallBack) {
        callBack = gameCallBack;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                gameCallBack.afterInit();
            }
        });
    }

    public boolean showFloat() {
        return true;
    }

    public void setPopVisible(Activity activity, boolean visible) {
        popVisible = visible;
    }

    public boolean isPopVisible() {
        return popVisible;
    }

    public void login(Activity activity) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.afterLogin("", "");
                } else {
                    callBack.afterLogin(account, "session-" + account);
                }
            }
        });
    }

    public void logout() {
        callBack.beforeLogout();
        callBack.afterLogout();
    }

    public void pay(String encryptedOrder, String sign) {
        lastPayment = encryptedOrder;
    }

    /** The encrypted order of the last payment asked for. */
    public String lastPayment() {
        return lastPayment;
    }

    public void exitGame(Activity activity) {
    }

    public void onResumeInvoked() {
    }

    public void onPauseInvoked() {
    }

    public void onStartInvoked() {
    }

    public void onStopInvoked() {
    }

    public void onNewIntentInvoked(Intent intent) {
    }

    public void onDestoryInvoked() {
        popVisible = false;
    }
}
