/*
 * Maps the channel payment callback onto common result codes: success reports 0 and any payment
 * error reports -2, without passing the error details on.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

class DdlgPayListener implements OnPaymentListener {

	final DdlgSdk outerSdk;

	DdlgPayListener(DdlgSdk sdk) {
		super();
		outerSdk = sdk;
	}

	@Override
	public void paymentError(PaymentErrorMsg error) {
		CallbackUtil.payResult(outerSdk.callBack, -2);
	}

	@Override
	public void paymentSuccess(PaymentCallbackInfo payInfo) {
		CallbackUtil.payResult(outerSdk.callBack, 0);
	}

}
