/*
 * Stand-in for the GSY SDK (outside code, a sign-in and payment service, not rebuilt): its login
 * view signs in the account StandIn names (none: failed) and answers a token; a payment gets an
 * SDK order number, then pays as StandIn says, unpaid unless a test sets it; logout succeeds; the
 * float window only keeps whether it shows.
 */
package com.release.sdk.publicUtils;

import android.app.Activity;

import com.release.sdk.listener.GSYAlipayResultListener;
import com.release.sdk.listener.GSYLoginOutListener;
import com.release.sdk.listener.GSYOrderNoListener;
import com.release.sdk.listener.GsyLoginListener;

import standin.StandIn;

public class GSYSDK {
    private static final GSYSDK instance = new GSYSDK();

    private GsyLoginListener loginListener;
    private GSYLoginOutListener loginOutListener;
    private GSYOrderNoListener orderNoListener;
    private GSYAlipayResultListener payListener;
    private boolean floatShown;

    public static GSYSDK getInstance() {
        return instance;
    }

    public void initSDK(Activity activity, String appId, String appKey, String extra) {
    }

    public void setOnLoginListener(GsyLoginListener listener) {
        loginListener = listener;
    }

    public void setOnLoginOutListener(GSYLoginOutListener listener) {
        loginOutListener = listener;
    }

    public void setOnGetOrderNoListener(GSYOrderNoListener listener) {
        orderNoListener = listener;
    }

    public void setOnAlipayResultListener(GSYAlipayResultListener listener) {
        payListener = listener;
    }

    public void showLogin(Activity activity) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    loginListener.loginFail("login cancelled");
                } else {
                    loginListener.loginSuccess(account);
                }
            }
        });
    }

    public void loginOut(Activity activity) {
        floatShown = false;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                loginOutListener.loginOutSuccess("logged out");
            }
        });
    }

    public void proxyPay(Activity activity, int price, String productName, String attach, String serverId,
            final String orderId) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                orderNoListener.getOrderNo("gsy-" + orderId, 0);
                payListener.getResult(paid ? "9000" : "6001", paid);
            }
        });
    }

    public void showFloatForce(Activity activity) {
        floatShown = true;
    }

    public void closeFloatForce(Activity activity) {
        floatShown = false;
    }

    public void closeFloat() {
        floatShown = false;
    }

    public boolean isFloatShown() {
        return floatShown;
    }
}
