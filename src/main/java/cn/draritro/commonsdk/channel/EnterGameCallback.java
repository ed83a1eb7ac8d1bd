/*
 * Logs the CH server's answer to the enter-game report sent by EnterGameTask; the failure code is
 * not logged, but the success message is.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.chsdk.callback.HttpDataCallBack;

class EnterGameCallback extends HttpDataCallBack{

	final EnterGameTask task;
	
	EnterGameCallback(EnterGameTask task) {
		super();
		this.task = task;
	}

	@Override
	public void HttpFail(int code) {
		LogUtil.log("User Enter Game Fail!");
	}

	@Override
	public void HttpSuccess(String message) {
		LogUtil.log("User Enter Game Code:" + message);
	}
}
