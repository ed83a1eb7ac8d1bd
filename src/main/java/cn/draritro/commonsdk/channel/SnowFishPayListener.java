/*
 * Receives the outcome of a SnowFish amount payment started by payWithAmount. Success gives the
 * owner's callback pay result 0 and failure gives -2, and the order number is shown to the player
 * as a message on the stored activity.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LoginSession;

import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;

class SnowFishPayListener implements SFOnlinePayResultListener {
	final SnowFishChannelSdk owner;
	final Activity activity;
	SnowFishPayListener(SnowFishChannelSdk ownerRef,Activity activity) {
		this.owner = ownerRef;
		this.activity = activity;
	}
	public void onSuccess(final String order) {
		CallbackUtil.payResult(owner.callBack,0);
	}

	public void onFailed(String reason) {
		CallbackUtil.payResult(owner.callBack, -2);
	}

	@Override
	public void onOderNo(String order) {
		LoginSession.showMessage("订单号:"+order, activity);
	}
}
