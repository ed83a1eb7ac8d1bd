/*
 * Turns the GuangSu order result into the common pay result: code 1 logs the developer order
 * number and money and reports 0, and any other code logs the same fields and reports -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSOrderInfo;

class GuangSuOrderListener
		implements OnOrderListener {
	final GuangSuAdapter adapter;

	GuangSuOrderListener(GuangSuAdapter adapter) {
		this.adapter = adapter;
	}

	public void orderCallback(int code, GSOrderInfo orderInfo) {
		if (code == 1) {
			LogUtil.log("支付成功" + "  开发商订单号：" + orderInfo.getOrderNo()
					+ " 金额：" + orderInfo.getMoney(), "支付");
			CallbackUtil.payResult(this.adapter.callBack, 0);
		} else {
			LogUtil.log("支付失败" + "  开发商订单号：" + orderInfo.getOrderNo()
					+ " 金额：" + orderInfo.getMoney(), "支付");
			CallbackUtil.payResult(this.adapter.callBack, -2);
		}
	}
}
