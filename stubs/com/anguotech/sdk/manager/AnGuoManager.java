/*
 * Stand-in for the AnGuo SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds; login signs in the account StandIn names (none: cancelled); logout is told to the
 * login callback; payment pays as StandIn says, unpaid unless a test sets it (cancelled); the
 * bubble only keeps whether it shows. Answers come on the main thread.
 */
package com.anguotech.sdk.manager;

import android.app.Activity;

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.InitCallBack;
import com.anguotech.sdk.interfaces.LoginCallBack;
import com.anguotech.sdk.interfaces.PayCallBack;

import standin.StandIn;

public class AnGuoManager {
    private static final AnGuoManager instance = new AnGuoManager();

    private LoginCallBack loginCallBack;
    private boolean bubbleShown;

    public static AnGuoManager Instance() {
        return instance;
    }

    public void Init(Activity activity, String appKey, final InitCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess("ok");
            }
        });
    }

    public void Login(final LoginCallBack callBack) {
        loginCallBack = callBack;
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.onLoginCancel();
                } else {
                    callBack.onLoginSuccess(new UserInfoLogin(account, account));
                }
            }
        });
    }

    public void Logout() {
        bubbleShown = false;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                loginCallBack.onLogoutSuccess("logged out");
            }
        });
    }

    public void Pay(PayInfo payInfo, final PayCallBack callBack) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callBack.onSuccess("paid");
                } else {
                    callBack.onCancel();
                }
            }
        });
    }

    public void isShowBobble(Activity activity, boolean show) {
        bubbleShown = show;
    }

    public boolean isBubbleShown() {
        return bubbleShown;
    }
}
