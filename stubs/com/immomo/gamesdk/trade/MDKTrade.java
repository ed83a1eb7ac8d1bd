/*
 * Stand-in for the MoMo game SDK's trade (outside code, a payment service, not rebuilt): before a
 * login or without a product it throws; else its pay screen pays as StandIn says (unpaid unless a
 * test sets it), the result coming on the main thread.
 */
package com.immomo.gamesdk.trade;

import android.app.Activity;

import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.exception.MDKException;

import standin.StandIn;

public class MDKTrade {
    private static final MDKTrade INSTANCE = new MDKTrade();

    private int trades;

    public static MDKTrade getInstance() {
        return INSTANCE;
    }

    public void gotoPay(String productId, final String orderId, MDKTradeType type, final TradeIntentCallBack callBack,
            Activity activity) throws MDKException {
        if (MDKMomo.defaultMDKMomo().getUser() == null) {
            throw new MDKException("not signed in");
        }
        if (productId == null || productId.isEmpty()) {
            throw new MDKException("no product");
        }
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callBack.onTradeSuccess("momo" + (++trades));
                } else {
                    callBack.onTradeFailure("cancelled");
                }
            }
        });
    }
}
