/*
 * Stand-in for the 65 (Fanyue) SDK (outside code, a sign-in and payment service, not rebuilt):
 * init succeeds; the login dialog signs in the account StandIn names (none: failed); the pay
 * screen keeps what it was given, as the SDK tells the game nothing of it; there is no newer
 * version. Answers come on the main thread.
 */
package com.android.fanyue.sdk.manage;

import android.app.Activity;
import android.content.Context;

import com.android.fanyue.sdk.apiinterface.ChangeUserCallBack;
import com.android.fanyue.sdk.apiinterface.InitCallBack;
import com.android.fanyue.sdk.apiinterface.LoginCallBack;
import com.android.fanyue.sdk.apiinterface.UpdateCallBack;

import standin.StandIn;

public class _65PayManager {
    private static final _65PayManager instance = new _65PayManager();

    private String lastPayment;

    public static _65PayManager getInstance() {
        return instance;
    }

    public void init(Activity activity, String appKey, int orientation, final InitCallBack init,
            ChangeUserCallBack changeUser) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                init.initSuccess("ok");
            }
        });
    }

    public void loginDialog(Activity activity, final LoginCallBack login) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    login.loginFail("login cancelled");
                } else {
                    login.loginSuccess(account, "token-" + account);
                }
            }
        });
    }

    public void gamePayMoney(Activity activity, String money, String serverId, String desc, String callbackInfo) {
        lastPayment = callbackInfo;
    }

    /** The callback info of the last payment asked for. */
    public String lastPayment() {
        return lastPayment;
    }

    public void requestUpdateMsg(Context context, boolean showDialog, final UpdateCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onUpdate(false, null);
            }
        });
    }

    public void clearSDKData() {
    }

    public void hideFloatButton() {
    }
}
