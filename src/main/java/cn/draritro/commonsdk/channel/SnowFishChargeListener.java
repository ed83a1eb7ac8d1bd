/*
 * Listens for the result of a SnowFish charge started by SnowFishChannelSdk. Success reports pay
 * result 0 and failure reports -2 through the owner's callback, and the order number the SDK
 * issues is shown as a message on the stored activity.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LoginSession;

import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;

class SnowFishChargeListener implements SFOnlinePayResultListener {
	final SnowFishChannelSdk owner;
	final Activity activity;
	SnowFishChargeListener(SnowFishChannelSdk ownerRef, Activity activity) {
		this.owner = ownerRef;
		this.activity = activity;
	}

	public void onSuccess(String order) {
		CallbackUtil.payResult(owner.callBack,0);
	}

	public void onFailed(String reason) {
		CallbackUtil.payResult(owner.callBack,-2);
	}

	@Override
	public void onOderNo(String order) {
		LoginSession.showMessage("订单号:"+order,activity);
	}
}
