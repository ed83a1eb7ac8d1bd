/*
 * Stand-in for the TTW game SDK (outside code, a sign-in and payment service, not rebuilt): its
 * login signs in the account StandIn names (none: a login error), its pay screen pays as StandIn
 * says (unpaid unless a test sets it; before a login it fails), and it keeps its float view.
 * Results come on the main thread.
 */
package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

import standin.StandIn;

public class TTWSDKManager {
    private static TTWSDKManager instance;

    private String user;
    private boolean floatView;

    public static synchronized TTWSDKManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new TTWSDKManager();
        }
        return instance;
    }

    public void showLogin(Activity activity, boolean autoLogin, final OnLoginListener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    LoginErrorMsg error = new LoginErrorMsg();
                    error.msg = "cancelled";
                    listener.loginError(error);
                    return;
                }
                user = account;
                LogincallBack call = new LogincallBack();
                call.username = account;
                listener.loginSuccess(call);
            }
        });
    }

    public void showPay(Activity activity, String roleId, final String money, String serverId, String productName,
            String productDesc, String attach, final OnPaymentListener listener) {
        final boolean paid = StandIn.paid;
        final boolean signedIn = user != null;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (signedIn && paid) {
                    PaymentCallbackInfo info = new PaymentCallbackInfo();
                    info.money = money;
                    listener.paymentSuccess(info);
                } else {
                    PaymentErrorMsg error = new PaymentErrorMsg();
                    error.msg = signedIn ? "cancelled" : "not signed in";
                    listener.paymentError(error);
                }
            }
        });
    }

    public void showFloatView() {
        floatView = true;
    }

    public void removeFloatView() {
        floatView = false;
    }

    /** Whether the float view shows. */
    public boolean isFloatViewShown() {
        return floatView;
    }

    public void recycle() {
        user = null;
        floatView = false;
    }
}
