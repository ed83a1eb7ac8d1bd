/*
 * Stand-in for the Kaopu SuperSDK (outside code, a sign-in and payment service, not rebuilt):
 * auth succeeds; login signs in the account StandIn names (none: cancelled); payment pays as
 * StandIn says, unpaid unless a test sets it (cancelled); logging out is told to the logout
 * callback. Answers come on the main thread.
 */
package com.kaopu.supersdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

import standin.StandIn;

public class KPSuperSDK {
    private static KPLogoutCallBack logoutCallBack;
    private static String gameName = "";
    private static volatile boolean loggedIn;

    public static void onProxyAttachBaseContext(Context context) {
    }

    public static void onProxyCreate() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void auth(Activity activity, HashMap<String, String> params, final KPAuthCallBack callBack) {
        gameName = params.get("gameName");
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onAuthSuccess();
            }
        });
    }

    public static void login(Activity activity, final KPLoginCallBack callBack, String extra) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                loggedIn = account != null;
                if (account == null) {
                    callBack.onLoginCanceled();
                } else {
                    callBack.onLoginSuccess(new UserInfo(account, account));
                }
            }
        });
    }

    public static boolean isLogin() {
        return loggedIn;
    }

    public static String getGameName() {
        return gameName;
    }

    public static void pay(Activity activity, PayParams params, String extra, final KPPayCallBack callBack) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callBack.onPaySuccess();
                } else {
                    callBack.onPayCancel();
                }
            }
        });
    }

    public static void registerLogoutCallBack(KPLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void logoutAccount() {
        loggedIn = false;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                logoutCallBack.onLogout();
            }
        });
    }

    public static void setUserGameRole(Activity activity, String level, String serverName, String roleName, int serverId) {
    }

    public static void release() {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
