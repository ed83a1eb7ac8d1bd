/*
 * Maps AnFeng payment outcomes onto the common pay result: success becomes 0, while failure and
 * cancel both become -1, and the SDK's message is dropped.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.anfeng.pay.inter.PayCallback;

class AnFengPayCallback implements PayCallback {
	final AnFengSdk sdk;

	AnFengPayCallback(AnFengSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onPaySuccess(String message) {
		CallbackUtil.payResult(sdk.callback,
				0);
	}

	@Override
	public void onPayFailure(String message) {
		CallbackUtil.payResult(sdk.callback,
				-1);
	}

	@Override
	public void onPayCancel() {
		CallbackUtil.payResult(sdk.callback,
				-1);
	}
}
