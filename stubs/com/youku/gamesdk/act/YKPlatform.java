/*
 * Stand-in for the Youku game SDK (outside code, a sign-in and payment service, not rebuilt):
 * login signs in the account StandIn names (none: failed, as when the user backs out); payment
 * pays as StandIn says, unpaid unless a test sets it; its quit dialog answers "exit"; the float
 * window only keeps whether it shows.
 */
package com.youku.gamesdk.act;

import android.app.Activity;
import android.content.Context;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.YKGameUser;
import com.youku.gamesdk.data.YKPayBean;

import standin.StandIn;

public class YKPlatform {
    private static boolean floatShown;

    private static void answer(final YKCallBack callBack, final Bean success, final String failure) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (success != null) {
                    callBack.onSuccess(success);
                } else {
                    callBack.onFailed(failure);
                }
            }
        });
    }

    public static void autoLogin(YKCallBack callBack, Activity activity) {
        String account = StandIn.account;
        answer(callBack, account == null ? null : new YKGameUser(account, account), "login cancelled");
    }

    public static void doPay(Activity activity, YKPayBean payBean, YKCallBack callBack) {
        answer(callBack, StandIn.paid ? payBean : null, "pay cancelled");
    }

    public static void logout(Context context) {
        floatShown = false;
    }

    public static void quit(Activity activity, YKCallBack callBack) {
        answer(callBack, new Bean(), null);
    }

    public static void startYKFloat(Activity activity, YKCallBackWithContext switchCallback) {
        floatShown = true;
    }

    public static boolean isFloatShown() {
        return floatShown;
    }
}
