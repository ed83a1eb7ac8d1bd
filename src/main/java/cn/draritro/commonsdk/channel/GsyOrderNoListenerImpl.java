/*
 * Stores the order number GSY issues in the adapter's orderId, which GsyPayRunnable later sends to
 * the server; the status is ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.release.sdk.listener.GSYOrderNoListener;

class GsyOrderNoListenerImpl implements GSYOrderNoListener {
	final GsySdkAdapter adapter;

	GsyOrderNoListenerImpl(GsySdkAdapter adapter) {
		this.adapter = adapter;
	}

	public void getOrderNo(String orderNo, int status) {
		LogUtil.log("get orderid：" + orderNo);
		this.adapter.orderId = orderNo;
	}
}
