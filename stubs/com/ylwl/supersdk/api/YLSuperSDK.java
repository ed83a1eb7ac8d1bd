/*
 * Stand-in for the YL SuperSDK (outside code, a sign-in and payment service, not rebuilt): auth
 * succeeds; login signs in the account StandIn names (none: cancelled); payment pays as StandIn
 * says, unpaid unless a test sets it (cancelled); logging out is told to the logout callback;
 * the exit dialog answers "exit". Answers come on the main thread.
 */
package com.ylwl.supersdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ylwl.supersdk.callback.YLAuthCallBack;
import com.ylwl.supersdk.callback.YLExitCallBack;
import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.callback.YLLogoutCallBack;
import com.ylwl.supersdk.callback.YLPayCallBack;
import com.ylwl.supersdk.model.params.PayParams;
import com.ylwl.supersdk.model.params.UserInfo;

import java.util.Map;

import standin.StandIn;

public class YLSuperSDK {
    private static YLLogoutCallBack logoutCallBack;

    public static void appAttachBaseContext(Context context) {
    }

    public static void appOnCreate(Application application) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void auth(Activity activity, Map<String, String> params, final YLAuthCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onAuthSuccess();
            }
        });
    }

    public static void login(Activity activity, final YLLoginCallBack callBack) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.onLoginCanceled();
                } else {
                    callBack.onLoginSuccess(new UserInfo(account));
                }
            }
        });
    }

    public static void registerLogoutCallBack(YLLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void logoutAccount() {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                logoutCallBack.onLogout();
            }
        });
    }

    public static void pay(Activity activity, PayParams params, final YLPayCallBack callBack) {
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

    public static void setUserGameRole(Activity activity, String roleName, String serverName, String nick,
            String roleId, int level) {
    }

    public static void exit(Activity activity, final YLExitCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onExit();
            }
        });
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

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
