/*
 * Maps the Gfan payment status onto the common callback codes, using the callBack held by the
 * owning GfanSdk: 0 for success and -2 for both failure and cancellation.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;

class GfanPayListener implements GfanPay.Listener {
	 
	 final GfanSdk channel;
	 GfanPayListener(GfanSdk channel) {
		 this.channel = channel;
	}
    @Override
    public void onComplete(GfanPayResult result) {
        switch (result.getStatusCode()) {
            case Success:
                LogUtil.log("支付成功");
                CallbackUtil.payResult(channel.callBack, 0);
                break;
            case Fail:
                LogUtil.log("支付失败");
                CallbackUtil.payResult(channel.callBack, -2);
                break;
            // Cancellation uses the same -2 code as failure, so the callback receives no separate
            // cancel code.
            case Cancel:
                LogUtil.log("支付取消");
                CallbackUtil.payResult(channel.callBack, -2);
                break;
        }
    }
}
