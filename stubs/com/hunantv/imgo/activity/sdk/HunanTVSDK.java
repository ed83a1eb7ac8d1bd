/*
 * Stand-in for the Hunan TV (Mango) SDK (outside code, a sign-in and payment service, not
 * rebuilt): login and switch account sign in the account StandIn names (none: cancelled), told to
 * the login callback; logout logs out; payment pays as StandIn says, unpaid unless a test sets it
 * (cancelled). Answers come on the main thread.
 */
package com.hunantv.imgo.activity.sdk;

import android.app.Activity;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;
import com.hunantv.imgo.activity.sdk.interfac.LogoutCallBack;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

import standin.StandIn;

public class HunanTVSDK {
    private static final HunanTVSDK instance = new HunanTVSDK();

    private LoginCallBack loginCallBack;

    public static HunanTVSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String appKey) {
    }

    public void login(Activity activity, final LoginCallBack callBack) {
        loginCallBack = callBack;
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.loginCancel();
                } else {
                    callBack.loginSuccess(new UserInfo(account));
                }
            }
        });
    }

    public void logout(Activity activity, final LogoutCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.logoutSuccess();
            }
        });
    }

    /** Signs in again; the login callback last given hears it. */
    public void switchAccount(Activity activity) {
        if (loginCallBack != null) {
            login(activity, loginCallBack);
        }
    }

    public void pay(Activity activity, PaymentInfo info, final PayCallBack callBack) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callBack.paySuccess(new OrderInfo());
                } else {
                    callBack.cancel();
                }
            }
        });
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestory(Activity activity) {
    }
}
