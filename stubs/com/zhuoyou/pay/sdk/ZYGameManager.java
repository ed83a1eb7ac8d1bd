/*
 * Stand-in for the Zhuoyou pay SDK (outside code, a payment service, not rebuilt): init succeeds;
 * the pay screen pays as StandIn says (unpaid unless a test sets it), and an order with no id or
 * amount fails. Results come on the main thread.
 */
package com.zhuoyou.pay.sdk;

import android.app.Activity;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

import standin.StandIn;

public class ZYGameManager {
    private static int trades;

    public static void init(Activity activity, final ZYInitListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.iniSuccess();
            }
        });
    }

    public static void pay(final PayParams params, Activity activity, final ZYRechargeListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (params.orderId == null || params.amount <= 0) {
                    listener.fail(params, "bad order");
                } else if (paid) {
                    listener.success(params, "zy" + (++trades));
                } else {
                    listener.fail(params, "cancelled");
                }
            }
        });
    }
}
