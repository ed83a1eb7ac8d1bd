/*
 * Stand-in for the Benshouji pay SDK (outside code, a payment service, not rebuilt): it pays as
 * StandIn says, unpaid unless a test sets it.
 */
package com.benshouji.pay;

import android.app.Activity;

import standin.StandIn;

public class PayManager {
    public static void pay(Activity activity, final String mpsOrderId, String cpOrderId, final IPayResult result) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                result.onPayResult(null, mpsOrderId, paid ? 0 : 1, paid ? "paid" : "cancelled");
            }
        });
    }
}
