/*
 * Stand-in for Tencent's YSDK (outside code, a sign-in and payment service, not rebuilt): a QQ or
 * WeChat login signs in the account StandIn names as the open id (none: the user cancels, flag
 * 1001); a recharge pays as StandIn says, unpaid unless a test sets it. Answers come on the main
 * thread to the listeners given at onCreate.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import standin.StandIn;

public class YSDKApi {
    private static UserListener userListener;
    private static PayListener payListener;
    /**
     * In this stub getLoginRecord leaves its argument unchanged, unlike YSDK, which fills it from
     * the current login; this stub reads the login kept here only to set the platform of a
     * recharge result.
     */
    private static UserLoginRet login;

    public static void onCreate(Activity activity, UserListener user, PayListener pay, BuglyListener bugly) {
        userListener = user;
        payListener = pay;
    }

    public static void login(final ePlatform platform) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                UserLoginRet ret = new UserLoginRet();
                if (account == null) {
                    ret.flag = 1001;
                    ret.ret = 1;
                } else {
                    ret.platform = platform == ePlatform.QQ ? 1 : 2;
                    ret.open_id = account;
                    ret.pf = "desktop_m_" + platform.name().toLowerCase();
                    login = ret;
                }
                userListener.OnLoginNotify(ret);
            }
        });
    }

    public static void logout() {
        login = null;
    }

    public static void queryUserInfo(ePlatform platform) {
    }

    /** Fills in the current login's record. */
    public static void getLoginRecord(UserLoginRet ret) {
    }

    public static void recharge(String zoneId, final String saveValue, String orderId) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                PayRet ret = new PayRet();
                ret.payState = paid ? 0 : 1;
                ret.platform = login == null ? 0 : login.platform;
                ret.realSaveNum = paid ? Integer.parseInt(saveValue) : 0;
                payListener.OnPayNotify(ret);
            }
        });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void handleIntent(Intent intent) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
