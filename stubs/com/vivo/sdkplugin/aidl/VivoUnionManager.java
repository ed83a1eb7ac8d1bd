/*
 * Stand-in for the vivo union SDK (outside code, a sign-in and payment service, not rebuilt): a
 * login signs in the account StandIn names (none: cancelled) and tells the account listeners; a
 * payment pays as StandIn says, unpaid unless a test sets it, and tells the payment listener;
 * the assistant view only keeps whether it shows. Answers come on the main thread.
 */
package com.vivo.sdkplugin.aidl;

import android.content.Context;
import android.os.Bundle;

import com.bbk.payment.payment.OnVivoPayResultListener;
import com.vivo.sdkplugin.accounts.OnVivoAccountChangedListener;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public class VivoUnionManager {
    private static final List<OnVivoAccountChangedListener> accountListeners = new ArrayList<OnVivoAccountChangedListener>();
    private static boolean assistViewShown;

    private OnVivoPayResultListener payListener;

    public VivoUnionManager(Context context) {
    }

    public void bindUnionService() {
    }

    public void unBindUnionServie() {
    }

    public void registVivoAccountChangeListener(OnVivoAccountChangedListener listener) {
        accountListeners.add(listener);
    }

    public void unRegistVivoAccountChangeListener(OnVivoAccountChangedListener listener) {
        accountListeners.remove(listener);
    }

    public void startLogin(String appId) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                for (OnVivoAccountChangedListener listener : new ArrayList<OnVivoAccountChangedListener>(accountListeners)) {
                    if (account == null) {
                        listener.onAccountLoginCancled();
                    } else {
                        listener.onAccountLogin(account, account, "token-" + account);
                    }
                }
            }
        });
    }

    public void showVivoAssitView(android.app.Activity activity) {
        assistViewShown = true;
    }

    public void hideVivoAssitView(android.app.Activity activity) {
        assistViewShown = false;
    }

    public static boolean isAssistViewShown() {
        return assistViewShown;
    }

    public void initVivoPaymentAndRecharge(Context context, OnVivoPayResultListener listener) {
        payListener = listener;
    }

    public void cancelVivoPaymentAndRecharge(OnVivoPayResultListener listener) {
        if (payListener == listener) {
            payListener = null;
        }
    }

    public void payment(Context context, final Bundle order) {
        final boolean paid = StandIn.paid;
        final OnVivoPayResultListener listener = payListener;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.payResult(order.getString("transNo"), paid, paid ? "9000" : "6001", paid ? "paid" : "cancelled");
            }
        });
    }
}
