/*
 * Stand-in for the Hiyou game SDK (outside code, a sign-in and payment service, not rebuilt):
 * login signs in the account StandIn names (event 1 with "extra_user"; none: event 2); a switch is
 * told as event 3; the recharge centre asks the params provider for its order and pays as StandIn
 * says, unpaid unless a test sets it: only a payment is told (event 5).
 */
package com.hiyou.game.sdk.api.online;

import android.app.Activity;
import android.os.Bundle;

import com.hiyou.game.sdk.api.common.DynamicParamsProvider;
import com.hiyou.game.sdk.api.common.OnPlatformEventListener;
import com.hiyou.game.sdk.api.common.User;

import standin.StandIn;

public class HiPlatform {
    private static OnPlatformEventListener listener;
    private static DynamicParamsProvider params;
    private static String lastOrderId;

    public static void init(Activity activity, int merchantId, String appId, String appKey,
            OnPlatformEventListener eventListener, DynamicParamsProvider provider) {
        listener = eventListener;
        params = provider;
    }

    private static void event(final int code, final Bundle data) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onEventOccur(code, data);
            }
        });
    }

    public static void login(Activity activity) {
        String account = StandIn.account;
        Bundle data = new Bundle();
        if (account != null) {
            data.putSerializable("extra_user", new User(account, account, System.currentTimeMillis() / 1000));
        }
        event(account == null ? 2 : 1, data);
    }

    public static void switchAccount(Activity activity) {
        event(3, new Bundle());
    }

    public static void enterRechargeCenter(Activity activity, int money) {
        lastOrderId = params.createNewOrderId();
        if (StandIn.paid) {
            event(5, new Bundle());
        }
    }

    /** The order the recharge centre got from the params provider last. */
    public static String lastOrderId() {
        return lastOrderId;
    }

    public static void showWelcomeDialog(Activity activity) {
    }

    public static void sendEnterGameStatics() {
    }
}
