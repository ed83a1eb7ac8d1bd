/*
 * Stand-in for the Oppo game center SDK (outside code, a sign-in and payment service, not
 * rebuilt): login signs in the account StandIn names (none: failed, the user backed out); its
 * token and ssoid and its user info come from that account; payment pays as StandIn says, unpaid
 * unless a test sets it; role reports succeed; its exit dialog answers "exit".
 */
package com.nearme.game.sdk;

import android.app.Activity;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

import standin.StandIn;

public class GameCenterSDK {
    private static final GameCenterSDK instance = new GameCenterSDK();

    private String account;

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public static void init(String appSecret, Activity activity) {
    }

    private static void answer(final ApiCallback callback, final String success, final String failure) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (success != null) {
                    callback.onSuccess(success);
                } else {
                    callback.onFailure(failure, -1);
                }
            }
        });
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        account = StandIn.account;
        answer(callback, account == null ? null : "{}", "login cancelled");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        answer(callback, account == null ? null
                : "{\"token\":\"token-" + account + "\",\"ssoid\":\"" + account + "\"}", "not signed in");
    }

    public void doGetUserInfo(String token, String ssoid, ApiCallback callback) {
        answer(callback, account == null ? null : "{\"userName\":\"" + account + "\"}", "not signed in");
    }

    public void doPay(Activity activity, String orderId, int amount, String productName, ApiCallback callback) {
        answer(callback, StandIn.paid ? "paid" : null, "pay cancelled");
    }

    public void doReportUserGameInfoData(String roleId, String roleName, String roleLevel, String serverId,
            String serverName, ApiCallback callback) {
        answer(callback, "reported", null);
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.exitGame();
            }
        });
    }
}
