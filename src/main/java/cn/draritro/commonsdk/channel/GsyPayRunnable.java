/*
 * Sends a finished GSY payment to the server on a worker thread, pairing GSY's order number with
 * the game's order id, user, server and product.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.util.LogUtil;

class GsyPayRunnable implements Runnable {
	final Activity activity;

	final GsySdkAdapter adapter;

	GsyPayRunnable(GsySdkAdapter adapter, Activity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void run() {
		LogUtil.log("send to service...");
		// Built the same way as in GsySdkAdapter.pay, so the report carries the attach string GSY
		// was given: amount over 100, times the rate, then the product name.
		String attachStr = (this.adapter.chargeInfo.getAmount()/100) * this.adapter.chargeInfo.getRate() + "" + this.adapter.chargeInfo.getProductName();
		ApiClient.getInstance(this.activity).reportPayResult("gsy", this.adapter.orderId, this.adapter.chargeInfo.getOrderId(), GsySdkAdapter.userId, this.adapter.chargeInfo.getServerId(), this.adapter.chargeInfo.getProductName(), attachStr, String.valueOf(this.adapter.chargeInfo.getAmount() / 100));
	}
}
