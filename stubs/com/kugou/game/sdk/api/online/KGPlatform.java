/*
 * Stand-in for the Kugou game SDK (outside code, a sign-in and payment service, not rebuilt):
 * entering the game signs in the account StandIn names (event 1, with "extra_user"; none: event
 * 2); a switch signs in the account StandIn names then (event 3); the recharge centre and the
 * tool bar only keep what they were given; the exit dialog answers "exit" (0), which releases it.
 */
package com.kugou.game.sdk.api.online;

import android.app.Activity;
import android.os.Bundle;

import com.kugou.game.sdk.api.common.OnExitListener;
import com.kugou.game.sdk.api.common.OnPlatformEventListener;
import com.kugou.game.sdk.api.common.User;

import standin.StandIn;

public class KGPlatform {
    private static OnPlatformEventListener listener;
    private static User user;
    private static boolean released;
    private static String rechargeOrderId;

    public static void init(Activity activity, int merchantId, String appId, String appKey,
            OnPlatformEventListener eventListener) {
        listener = eventListener;
        released = false;
    }

    private static void signIn(final int successEvent) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                if (account == null) {
                    data.putString("extra_error_message", "login cancelled");
                    listener.onEventOccur(2, data);
                    return;
                }
                user = new User(account, account, System.currentTimeMillis() / 1000);
                data.putSerializable("extra_user", user);
                listener.onEventOccur(successEvent, data);
            }
        });
    }

    public static void enterGame(Activity activity) {
        signIn(1);
    }

    public static void switchAccount(Activity activity) {
        signIn(3);
    }

    public static void showWelcomeDialog(Activity activity) {
    }

    public static void showToolBar(Activity activity) {
    }

    public static void sendEnterGameStatics(String name, int serverId, int level) {
    }

    public static void notifyGameInfoChanged(String name, int type) {
    }

    public static User getCurrentUser() {
        return user;
    }

    public static void enterRechargeCenter(Activity activity, int money, String orderId) {
        rechargeOrderId = orderId;
    }

    /** The order of the last recharge the game asked for. */
    public static String rechargeOrderId() {
        return rechargeOrderId;
    }

    public static void showExitDialog(Activity activity, final OnExitListener exitListener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                exitListener.exitGame(0);
            }
        });
    }

    public static void release(boolean exit) {
        released = true;
        user = null;
    }

    public static boolean isReleased() {
        return released;
    }
}
