/*
 * Stand-in for the iapppay payment SDK (outside code, a payment service, not rebuilt): its pay
 * screen pays as StandIn says (unpaid unless a test sets it). A paid result carries the signed
 * order it was given as the sign value; an order with no sign fails (code 1).
 */
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

import standin.StandIn;

public class IAppPay {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_ERROR = 1;
    public static final int PAY_CANCEL = 2;

    public static void init(Activity activity, int screenOrientation, String appId) {
    }

    public static void startPay(Activity activity, final String transdata, final IPayResultCallback callback) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (transdata == null || !transdata.contains("&sign=")) {
                    callback.onPayResult(PAY_ERROR, "", "bad order");
                } else if (paid) {
                    callback.onPayResult(PAY_SUCCESS, transdata, "paid");
                } else {
                    callback.onPayResult(PAY_CANCEL, "", "cancelled");
                }
            }
        });
    }
}
