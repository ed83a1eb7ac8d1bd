/*
 * Payment callback handed to the pay call in UucunSdk.startPay. Each event is only logged, so no
 * payment result reaches the game through it.
 */
package cn.draritro.commonsdk.channel;

import com.blocks.thirdpay.FeeCallBack;

import cn.draritro.commonsdk.util.LogUtil;

class UucunPayCallback implements FeeCallBack {
	final UucunSdk sdk;

	UucunPayCallback(UucunSdk sdk) {
		this.sdk = sdk;
	}

	/**
	 * 支付开始
	 */
	@Override
	public void onStart() {
		LogUtil.log("callback:支付开始");
	}

	/**
	 * 支付结束
	 */
	@Override
	public void onEnd() {
		LogUtil.log("callback:支付结束");
	}

	/**
	 * 订单已经成功提交
	 */
	@Override
	public void onOrderSuccess() {
		LogUtil.log("callback:订单提交成功");
	}

	/**
	 * 订单提交发生错误。
	 * 
	 * @param code
	 *            为错误码
	 * @param info
	 *            为错误信息
	 */
	@Override
	public void onOrderError(int code, String info) {
		LogUtil.log("callback:支付错误:" + code + " " + info);
	}
}
