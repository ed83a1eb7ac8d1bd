/*
 * Turns the GSY Alipay result into the common pay callback: success starts the background payment
 * report and returns code 0, failure returns -2; the result text is not read.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.release.sdk.listener.GSYAlipayResultListener;

class GsyAlipayResultListenerImpl implements GSYAlipayResultListener {
	final GsySdkAdapter adapter;

	GsyAlipayResultListenerImpl(GsySdkAdapter adapter) {
		this.adapter = adapter;
	}

	public void getResult(String result, boolean success) {
		if(success) {
			this.adapter.reportPayToService(this.adapter.activity);
			CallbackUtil.payResult(this.adapter.callBack, 0);
		} else {
			CallbackUtil.payResult(this.adapter.callBack, -2);
		}

	}
}
