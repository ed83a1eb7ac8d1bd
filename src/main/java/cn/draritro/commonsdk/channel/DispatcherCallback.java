/*
 * Forwards the JSON result string reported on finish, unchanged, to the QihooSdkAdapter's
 * onChargeResult.
 */
package cn.draritro.commonsdk.channel;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class DispatcherCallback implements IDispatcherCallback{
	final QihooSdkAdapter dispatcher;
	DispatcherCallback(QihooSdkAdapter dispatcher){
		this.dispatcher = dispatcher;
	}
	
	@Override
	public void onFinished(String jsonRes) {
		dispatcher.onChargeResult(jsonRes);
	}
}
