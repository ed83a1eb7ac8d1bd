/*
 * Finishes a GSY login on the handler's thread: when the message code is 200 it copies the user id
 * from the shared login info into the adapter's static userId, reports the login to the callback
 * and shows the floating window.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.release.sdk.publicUtils.GSYSDK;

class GsyHandler extends Handler {
	final GsySdkAdapter adapter;

	GsyHandler(GsySdkAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 200) {
			GsySdkAdapter.userId = CommonBackLoginInfo.getInstance().userId;
			CallbackUtil.login(this.adapter.activity, GsySdkAdapter.userId, GsySdkAdapter.userId, this.adapter.callBack);
			GSYSDK.getInstance().showFloatForce(this.adapter.activity);
			LogUtil.log("登陆完成");
		}

	}
}
