/*
 * Reports payment results to the game: a cancel gives -2, and a finished payment gives 0 whatever
 * payResult value the SDK passes in.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import zty.sdk.listener.GameSDKPaymentListener;

class ZtyPaymentListener implements GameSDKPaymentListener {

	final ZtySdkChannel adapter;

	ZtyPaymentListener(ZtySdkChannel adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPayCancelled() {
		CallbackUtil.payResult(adapter.callback, -2);
	}

	@Override
	public void onPayFinished(int payResult) {
		CallbackUtil.payResult(adapter.callback, 0);
	}

}
