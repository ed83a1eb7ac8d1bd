/*
 * Turns the channel SDK's order response into a pay result. onResponse casts the payload to
 * OrderInfo, and onOrderResult reports 0 for code 400 and -2 for codes 202, 302 and 401 through
 * 405.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.OrderInfo;

class OrderResponseListener implements IResponse{

    final QmzsSdk qmzsSdk;

    OrderResponseListener(QmzsSdk qmzsSdk) {
        this.qmzsSdk = qmzsSdk;
    }

	/**
	 * 订单回调
	 * 
	 * @param resultCode
	 *            错误码 下单成功：400 失败：202、302、401、402、403、404、405
	 * @param msg
	 *            提示信息
	 * @param orderInfo
	 *            订单信息
	 */
	public void onOrderResult(int resultCode, String msg, OrderInfo orderInfo) {

		System.out.println("msg:" + msg);
		switch (resultCode) {
		case 400:// 下单成功
			CallbackUtil.payResult(qmzsSdk.callBack, 0);
			break;
		case 202:
		case 302:
		case 401:
		case 402:
		case 403:
		case 404:
		case 405:
			CallbackUtil.payResult(qmzsSdk.callBack, -2);
			break;
		// Any other code leaves the pay callback uncalled, so the game receives no result for that
		// order.
		default:
			break;
		}

	}

	@Override
	public void onResponse(int resultCode, String msg, Object object) {
		onOrderResult(resultCode, msg, (OrderInfo) object);
	}
	
}
