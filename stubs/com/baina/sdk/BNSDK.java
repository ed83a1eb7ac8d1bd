/*
 * Stand-in for the Baina SDK (outside code, a sign-in and payment service, not rebuilt): login
 * signs in the account StandIn names with a numeric id made from it (none: cancelled); an order
 * is applied, then paid as StandIn says (100) or cancelled, unpaid unless a test sets it.
 */
package com.baina.sdk;

import android.app.Activity;

import com.baina.sdk.entity.BNSDKOrderResult;

import standin.StandIn;

public class BNSDK {
    private static final BNSDK instance = new BNSDK();

    public static BNSDK getInstance() {
        return instance;
    }

    public void init(Activity activity) {
    }

    public void setOrientation(int orientation) {
    }

    public void login(Activity activity, final OnBNSDKListener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.OnLoginCancel();
                } else {
                    listener.OnLoginFinish(account.hashCode() & 0x7fffffff, "", "token-" + account);
                }
            }
        });
    }

    public int order(Activity activity, final String orderNo, String subject, final int price, String callbackInfo,
            String notifyUrl, final OnBNSDKListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.OnOrderApply(orderNo);
                if (paid) {
                    listener.OnOrderFinish(100, new BNSDKOrderResult(orderNo, price));
                } else {
                    listener.OnOrderCancel(orderNo);
                }
            }
        });
        return 0;
    }
}
