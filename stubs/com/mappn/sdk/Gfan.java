/*
 * Stand-in for the Gfan SDK (outside code, a sign-in and payment service, not rebuilt): its login
 * signs in the account StandIn names (none: Fail); its pay screen pays as StandIn says (unpaid
 * unless a test sets it: Cancel; before a login, or for no amount, Fail). Results come on the main
 * thread. Its splash init shows nothing.
 */
package com.mappn.sdk;

import android.app.Activity;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

import standin.StandIn;

public class Gfan {
    private static String user;

    public static void init(Activity activity, InitControl.Listener listener) {
    }

    public static void login(Activity activity, final LoginControl.Listener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onComplete(new LoginResult(LoginResult.LoginType.Fail, null, null, null));
                } else {
                    user = account;
                    listener.onComplete(new LoginResult(LoginResult.LoginType.Normal, account, account, "gfan-" + account));
                }
            }
        });
    }

    public static void pay(Activity activity, String orderId, int amount, String productName, String productDesc,
            String extra, final GfanPay.Listener listener) {
        final GfanPayResult.StatusCode status = user == null || amount <= 0 ? GfanPayResult.StatusCode.Fail
                : StandIn.paid ? GfanPayResult.StatusCode.Success : GfanPayResult.StatusCode.Cancel;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new GfanPayResult(status));
            }
        });
    }
}
