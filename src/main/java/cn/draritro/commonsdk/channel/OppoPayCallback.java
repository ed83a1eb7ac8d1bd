/*
 * Reports the SDK pay outcome to the owner's callback: success gives pay result 0 and any failure
 * gives -2, with the SDK's message and code ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.nearme.game.sdk.callback.ApiCallback;

class OppoPayCallback implements ApiCallback {
	final OppoSdkAdapter owner;
	OppoPayCallback(OppoSdkAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public void onFailure(String resultMsg, int resultCode) {
		CallbackUtil.payResult(owner.callback, -2);
	}
	@Override
	public void onSuccess(String resultMsg) {
		CallbackUtil.payResult(owner.callback, 0);
	}
}
