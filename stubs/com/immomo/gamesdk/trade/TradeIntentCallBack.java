/* Stand-in for the MoMo game SDK's trade callback (outside code). */
package com.immomo.gamesdk.trade;

public interface TradeIntentCallBack {
    void onTradeSuccess(String tradeNo);

    void onTradeFailure(String message);
}
