/*
 * Stand-in for the Weibo game SDK (outside code, a sign-in and payment service, not rebuilt):
 * login signs in the account StandIn names (1 with a SinaUser; none: 2); payment pays as StandIn
 * says (1), unpaid unless a test sets it (2); its exit dialog answers "exit" (1). Answers come on
 * the main thread.
 */
package com.weibo.game.sdk;

import android.app.Activity;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import standin.StandIn;

public class WeiboGameSDKAPI {
    private static void answer(final SinaGameCallBack callBack, final int code, final Object data) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(code, data);
            }
        });
    }

    public static void init(Activity activity) {
    }

    public static void login(Activity activity, SinaGameCallBack callBack) {
        String account = StandIn.account;
        answer(callBack, account == null ? 2 : 1, account == null ? "cancelled" : new SinaUser(account));
    }

    public static void logout(Activity activity) {
    }

    public static void pay(Activity activity, int amount, String name, String desc, String callbackInfo,
            SinaGameCallBack callBack) {
        answer(callBack, StandIn.paid ? 1 : 2, StandIn.paid ? "paid" : "cancelled");
    }

    public static void exit(Activity activity, SinaGameCallBack callBack) {
        answer(callBack, 1, "exit");
    }
}
