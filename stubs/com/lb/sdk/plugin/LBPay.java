/*
 * Stand-in for the LB SDK's payment part (outside code, a payment service): it pays as StandIn
 * says, unpaid unless a test sets it.
 */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;

import standin.StandIn;

public class LBPay {
    private static final LBPay instance = new LBPay();

    public static LBPay getInstance() {
        return instance;
    }

    public void pay(PayParams params) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                LBSDK.getInstance().getSDKListener().onPayResult(new Response(paid ? 1 : 0));
            }
        });
    }
}
