/*
 * Turns the Bsj pay result into a common pay code: errcode 0 gives 0 and every other code gives
 * -2; the order id and message are ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.benshouji.pay.IPayResult;

class BsjPayCallback implements IPayResult {
	final BsjSdkAdapter adapter;

	BsjPayCallback(BsjSdkAdapter adapter) {
		this.adapter = adapter;
	}

	public void onPayResult(String sessionid, String mpsOrderId, int errcode,
			String message) {
		if (errcode == 0) {
			CallbackUtil.payResult(adapter.callback,
					0);
		} else {
			CallbackUtil.payResult(adapter.callback,
					-2);
		}
	}
}
