/*
 * Logs the outcome of the level-up report that ChSdk.upLevel sends to CH; it holds no state.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.chsdk.callback.HttpDataCallBack;

final class UpLevelCallback extends HttpDataCallBack {

	@Override
	public void HttpFail(int code) {
		LogUtil.log("User UpLevel Fail!");
	}

	@Override
	public void HttpSuccess(String message) {
		LogUtil.log("User UpLevel Code:" + message);
	}
}
