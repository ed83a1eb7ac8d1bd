/*
 * Finishes a Huasuo login on the handler's thread: a message object of "ok" reports success with
 * the static userId and the adapter's orderId, any other string reports failure with code -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.CallbackUtil;

class HuasuoHandler extends Handler {
	final HuasuoSdkAdapter adapter;

	HuasuoHandler(HuasuoSdkAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if(((String) msg.obj).equals("ok")) {
			CallbackUtil.loginSuccess(this.adapter.activity, HuasuoSdkAdapter.userId, this.adapter.orderId, this.adapter.channelName, this.adapter.callBack);
		} else {
			CallbackUtil.loginFailed(this.adapter.activity, this.adapter.callBack, -1);
		}

	}
}
