/*
 * Maps YL pay results to the common callback. Success gives 0, while cancel, pending verification
 * and failure all give -2, so a payment still being checked gets the same code as a failed one.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.ylwl.supersdk.callback.YLPayCallBack;

class YlPayCallback implements YLPayCallBack {
	
	YlPayCallback(YlSdkAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onPayCancel() {
		// 支付取消
		System.out.println("退出支付");
		CallbackUtil.payResult(adapter.callBack, -2);
	}

	@Override
	public void onPayChecking() {
		// 支付验证中
		System.out.println("支付检查中");
		CallbackUtil.payResult(adapter.callBack, -2);
	}

	@Override
	public void onPayFailed() {
		// 支付失败
		System.out.println("支付失败");
		CallbackUtil.payResult(adapter.callBack, -2);
	}

	@Override
	public void onPaySuccess() {
		// 支付成功
		System.out.println("支付成功");
		CallbackUtil.payResult(adapter.callBack, 0);
	}

	final YlSdkAdapter adapter;
}
