/*
 * Stand-in for the Lenovo game SDK (outside code, a sign-in and payment service, not rebuilt):
 * auto login signs in the account StandIn names with a token (none: not signed in); a payment
 * pays as StandIn says (1001), unpaid unless a test sets it (1003, cancelled); its quit dialog
 * answers "exit". Answers come on the main thread.
 */
package com.lenovo.lsf.gamesdk;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandIn;

public class LenovoGameApi {
    public interface IAuthResult {
        void onFinished(boolean success, String token);
    }

    public interface IPayResult {
        void onPayResult(int resultCode, String signValue, String resultMsg);
    }

    public interface IQuitCallback {
        void onFinished(String result);
    }

    public static class GamePayRequest {
        private final Map<String, Object> params = new LinkedHashMap<String, Object>();

        public void addParam(String key, Object value) {
            params.put(key, value);
        }
    }

    public static void doInit(Activity activity, String appId) {
    }

    public static void doAutoLogin(Activity activity, final IAuthResult callback) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(account != null, account == null ? null : account);
            }
        });
    }

    public static void doPay(Activity activity, String appKey, GamePayRequest request, final IPayResult callback) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(paid ? 1001 : 1003, "", paid ? "paid" : "cancelled");
            }
        });
    }

    public static void doQuit(Activity activity, final IQuitCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onFinished("exit");
            }
        });
    }
}
