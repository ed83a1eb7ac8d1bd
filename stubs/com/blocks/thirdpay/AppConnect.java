/*
 * Stand-in for the Uucun pay SDK (outside code, a payment service, not rebuilt): a payment
 * starts, succeeds as StandIn says (unpaid unless a test sets it) and ends, on the main thread.
 */
package com.blocks.thirdpay;

import android.app.Activity;

import standin.StandIn;

public class AppConnect {
    private static AppConnect instance;
    private static String lastOrderId;

    public static synchronized AppConnect getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    public void sendActivation(String appKey) {
    }

    public void pay(String orderId, String appKey, String payKey, String money, String notifyUrl, String returnUrl,
            Integer gold, String productName, String gameName, Integer notifyExplain, String discount, String time,
            String extra, final FeeCallBack callback, String passId, String userId) {
        lastOrderId = orderId;
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                if (paid) {
                    callback.onOrderSuccess();
                } else {
                    callback.onOrderError(-1, "cancelled");
                }
                callback.onEnd();
            }
        });
    }

    /** The order id of the last payment asked for. */
    public static String lastOrderId() {
        return lastOrderId;
    }
}
