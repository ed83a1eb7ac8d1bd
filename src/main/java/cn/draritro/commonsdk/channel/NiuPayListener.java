/*
 * Maps the Niu pay outcome to CallbackUtil.payResult on HuasuoSdkAdapter's callBack. Success
 * reports 0, and every failure reports -2 whatever its errCode.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.sdkinterface.IPayCallbackListener;

class NiuPayListener implements IPayCallbackListener {
	final HuasuoSdkAdapter owner;
	NiuPayListener(final HuasuoSdkAdapter adapter) {
		owner = adapter;
	}
	
	public void onNiuPayFail(int errCode) {
		
		CallbackUtil.payResult(owner.callBack, -2);
		
	}
	
	public void onNiuPaySuccess(NiuOrderInfo niuOrderInfo) {
		
		CallbackUtil.payResult(owner.callBack, 0);
		
	}

}
