/*
 * Maps SDK pay result codes to the game's pay result: 1 reports 0 and any unlisted code reports
 * -1, both through the UI thread, while 5 and -1 are only logged.
 */
package cn.draritro.commonsdk.channel;

import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

import cn.draritro.commonsdk.util.LogUtil;

class MuzhiwanPayCallback implements MzwPayCallback{
	final MuzhiwanSdkAdapter adapter;
	MuzhiwanPayCallback(MuzhiwanSdkAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onResult(int rescode, MzwOrder order) {
		LogUtil.log("支付结果:"+rescode+"_"+"order:"+order);
		switch (rescode) {
		case 1:
			LogUtil.log("支付成功");
			adapter.notifyResultOnUiThread(0);
			break;
		case 5:
			LogUtil.log("支付完成");
			break;
		case -1:
			LogUtil.log("支付发起");
			break;
		default:
			LogUtil.log("支付失败");
			adapter.notifyResultOnUiThread(-1);
		}
	}
	
}
