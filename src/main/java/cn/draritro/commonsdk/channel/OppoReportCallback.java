/*
 * Receives the result of reporting user game info to the SDK and only logs success or failure;
 * neither path notifies the game or retries.
 */
package cn.draritro.commonsdk.channel;

import com.nearme.game.sdk.callback.ApiCallback;

import cn.draritro.commonsdk.util.LogUtil;

class OppoReportCallback implements ApiCallback {
	final OppoSdkAdapter owner;
	OppoReportCallback(OppoSdkAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public void onFailure(String resultMsg, int resultCode) {
		//上报接口返回结果
		LogUtil.log("doReportUserGameInfoData.onFailure."+"resultMsg");
	}

    @Override
	public void onSuccess(String resultMsg) {
		//上报接口返回结果
		LogUtil.log("doReportUserGameInfoData.onSuccess."+"resultMsg");
	}
}
