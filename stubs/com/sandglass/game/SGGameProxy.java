/*
 * Stand-in for the Sandglass (Linyou) SDK (outside code, a sign-in and payment service, not
 * rebuilt): init and server init succeed; there is no newer version; login and change account
 * sign in the account StandIn names, its session being the account (none: not OK); payments pay
 * as StandIn says, unpaid unless a test sets it; logout is told to the user listener; the exit
 * dialog answers "exit"; reports succeed; the float menu only keeps whether it shows.
 */
package com.sandglass.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.interf.SGExitCallbackInf;
import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;
import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

import java.util.HashMap;

import standin.StandIn;

public class SGGameProxy {
    private static final SGGameProxy instance = new SGGameProxy();

    private SGUserListenerInf userListener;
    private boolean floatMenuShown;
    private String uid;

    public static SGGameProxy instance() {
        return instance;
    }

    private static void later(Runnable answer) {
        StandIn.onMain(answer);
    }

    public void initWithConfig(Activity activity, SGGameConfig config, final SGCommonResult result) {
        later(new Runnable() {
            @Override
            public void run() {
                result.onComplete(new SGResult(true, "ok"), null);
            }
        });
    }

    public void setUserListener(Activity activity, SGUserListenerInf listener) {
        userListener = listener;
    }

    public void applicationInit(Activity activity) {
    }

    public void onCreate(Activity activity) {
    }

    public void initServer(Activity activity, String serverId, final SGCommonResult result) {
        later(new Runnable() {
            @Override
            public void run() {
                result.onComplete(new SGResult(true, "ok"), null);
            }
        });
    }

    public void checkVersionUpdate(Activity activity, final SGUpdateCallBackInf callBack) {
        later(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new UpdateInfo(null));
            }
        });
    }

    public void login(Activity activity, Bundle extra) {
        final String account = StandIn.account;
        later(new Runnable() {
            @Override
            public void run() {
                userListener.onLogin(new SGResult(account != null, account));
            }
        });
    }

    public void logout(Activity activity, Bundle extra) {
        uid = null;
        later(new Runnable() {
            @Override
            public void run() {
                userListener.onLogout(new SGResult(true, "logged out"));
            }
        });
    }

    public boolean isSupportChangeAccount(Activity activity, Bundle extra) {
        return true;
    }

    public void changeAccount(Activity activity, Bundle extra) {
        login(activity, extra);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUName(String name) {
    }

    public void showFloatMenu(Activity activity) {
        floatMenuShown = true;
    }

    public void hideFloatMenu(Activity activity) {
        floatMenuShown = false;
    }

    public boolean isFloatMenuShown() {
        return floatMenuShown;
    }

    private void pay(final SGPayCallBackInf callBack) {
        final boolean paid = StandIn.paid;
        later(new Runnable() {
            @Override
            public void run() {
                callBack.onPay(new SGResult(paid, paid ? "paid" : "cancelled"));
            }
        });
    }

    public void payFixed(Activity activity, String productName, String productId, int amount, int count,
            String callbackInfo, SGPayCallBackInf callBack) {
        pay(callBack);
    }

    public void payUnFixed(Activity activity, String productName, String productId, int amount, int count,
            String callbackInfo, SGPayCallBackInf callBack) {
        pay(callBack);
    }

    public void createRole(Activity activity, String roleName, String a, String b, final SGRoleOptCallBackInf callBack) {
        later(new Runnable() {
            @Override
            public void run() {
                callBack.onCreate(new SGResult(true, "created"));
            }
        });
    }

    public void upgradeRole(Activity activity, String roleName, String level, String a, String b,
            final SGRoleOptCallBackInf callBack) {
        later(new Runnable() {
            @Override
            public void run() {
                callBack.onUpgrade(new SGResult(true, "upgraded"));
            }
        });
    }

    public void reportOptData(Activity activity, String roleName, String roleId, String level, String status,
            String a, String b, final SGReportDataBackInf callBack) {
        later(new Runnable() {
            @Override
            public void run() {
                callBack.onCallBack(new SGResult(true, "reported"));
            }
        });
    }

    public void submitExtendData(Activity activity, HashMap<String, String> data) {
    }

    public boolean has3rdExitView(Activity activity) {
        return true;
    }

    public void exit(Activity activity, final SGExitCallbackInf callBack) {
        later(new Runnable() {
            @Override
            public void run() {
                callBack.onExit();
            }
        });
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
