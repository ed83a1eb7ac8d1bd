/*
 * Completes a pending payment once the Ajb SDK returns user data. The data is cached in
 * AjbChannel's static userData so later payments skip the fetch, then startPay runs for the charge
 * held here.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

class UserDataCallback implements GameInterface.GameInitUserDataCallback {

	private final AjbChannel channel;
	private final CommonSdkChargeInfo chargeInfo;

	UserDataCallback(AjbChannel channel, CommonSdkChargeInfo chargeInfo) {
		this.channel = channel;
		this.chargeInfo = chargeInfo;
	}

	@Override
	public void onSeccuss(GameUserData data) {
		channel.userData = data;
		channel.startPay(chargeInfo);
	}

	@Override
	public void onFail(NetMessage msg) {

	}
}
