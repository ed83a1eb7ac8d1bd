/*
 * Maps the imgo payment outcome to CallbackUtil.payResult. Success reports 0, while a failure and
 * a user cancel both report -2, so the game cannot tell those two apart.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

/** imgo支付回调 */
class ImgoPayCallback implements PayCallBack {

	final MangoSdkAdapter adapter;

	ImgoPayCallback(MangoSdkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void paySuccess(OrderInfo info) {
		CallbackUtil.payResult(adapter.callBack, 0);
	}

	@Override
	public void payFailed(int errorCode, String errorMsg) {
		CallbackUtil.payResult(adapter.callBack, -2);
	}

	@Override
	public void cancel() {
		CallbackUtil.payResult(adapter.callBack, -2);
	}

}
