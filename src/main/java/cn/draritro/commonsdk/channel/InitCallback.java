/*
 * Receives the Ajb SDK's init result: it stores the init data on the channel and reports code 0,
 * or reports -1 and logs the error message.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

class InitCallback implements GameInterface.GameInitDataCallback {

	private final CommonSdkCallBack callBack;
	private final AjbChannel channel;

	InitCallback(AjbChannel channel, CommonSdkCallBack callBack) {
		this.channel = channel;
		this.callBack = callBack;
	}

	@Override
	public void onSeccuss(GameInitData data) {
		// Stored before the callback, so the data is in place when the host reacts to success.
		channel.initData = data;
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void onFail(NetMessage msg) {
		callBack.initOnFinish("初始化失敗", -1);
		LogUtil.log("初始化失敗錯誤信息為=" + msg, "initFailer");
	}

}
