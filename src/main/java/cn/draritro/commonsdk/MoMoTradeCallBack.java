/*
 * Forwards the MoMo trade outcome to MoMoActivity, dropping the trade number and failure message,
 * so only success or failure reaches it.
 */
package cn.draritro.commonsdk;

import com.immomo.gamesdk.trade.TradeIntentCallBack;

/**
 * Reports the MoMo trade through MoMoActivity: paid, or not completed.
 */
class MoMoTradeCallBack implements TradeIntentCallBack {
    final MoMoActivity activity;

    MoMoTradeCallBack(MoMoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTradeSuccess(String tradeNo) {
        activity.onChargeSuccess();
    }

    @Override
    public void onTradeFailure(String message) {
        activity.onChargeIncomplete();
    }
}
