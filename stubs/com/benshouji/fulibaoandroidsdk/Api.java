/*
 * Stand-in for the Benshouji SDK's requests (outside code): an order request for a signed-in
 * user gets an order id made from its fields; with no user it is refused.
 */
package com.benshouji.fulibaoandroidsdk;

import android.app.Activity;

import standin.StandIn;

public class Api {
    private static int orders;

    public static void requestSeq(Activity activity, final ResponseCallback callback, Class<?> responseType,
            final MsgCpOrderRequest request) {
        final MsgCpOrderResponse response = new MsgCpOrderResponse();
        response.mpsOrderId = "bsj-" + request.serverid + "-" + request.amount + "-" + (++orders);
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (request.sdkuid == null) {
                    callback.onResponse(null, 1, "not signed in");
                } else {
                    callback.onResponse(response, 0, "ok");
                }
            }
        });
    }
}
