/*
 * Stand-in for the Wandoujia games SDK (outside code, a sign-in and payment service, not
 * rebuilt): login signs in the account StandIn names as the player (none: cancelled); its token
 * is made from the player; logout is told to the account listeners; payment pays as StandIn says,
 * unpaid unless a test sets it. Answers come on the main thread.
 */
package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.WandouAccountListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public class WandouGamesApi {
    private final List<WandouAccountListener> accountListeners = new ArrayList<WandouAccountListener>();
    private volatile UnverifiedPlayer player;

    public static WandouGamesApi initPlugin(Activity activity, String appId, String appKey) {
        return new WandouGamesApi();
    }

    public void addWandouAccountListener(WandouAccountListener listener) {
        accountListeners.add(listener);
    }

    public void login(final OnLoginFinishedListener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                player = account == null ? null : new UnverifiedPlayer(account, account);
                listener.onLoginFinished(account == null ? LoginFinishType.CANCEL : LoginFinishType.LOGIN, player);
            }
        });
    }

    public void logout(final OnLogoutFinishedListener listener) {
        player = null;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                for (WandouAccountListener account : accountListeners) {
                    account.onLogoutSuccess();
                }
                listener.onLoginFinished(LogoutFinishType.LOGOUT);
            }
        });
    }

    public UnverifiedPlayer getCurrentPlayerInfo() {
        return player;
    }

    /** The signed-in player's token for that many seconds; null when nobody is signed in. */
    public String getToken(long seconds) {
        UnverifiedPlayer current = player;
        return current == null ? null : "token-" + current.getId() + "-" + seconds;
    }

    public void pay(Activity activity, String goodsName, long money, String orderId, final OnPayFinishedListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onPayFinished(paid);
            }
        });
    }
}
