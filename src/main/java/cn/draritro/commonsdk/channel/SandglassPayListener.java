/*
 * Turns a Sandglass payment result into the owning adapter's common pay-result callback: an OK
 * result reports 0 and any other result reports -2.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

/**
 * 充值回调
 */
class SandglassPayListener implements SGPayCallBackInf {
	final SandglassAdapter owner;
	SandglassPayListener(SandglassAdapter ownerRef) {
		this.owner = ownerRef;
	}

	@Override
	public void onPay(SGResult result) {
		if(result.isOK()){
			CallbackUtil.payResult(this.owner.callBack, 0);
		}else{
			CallbackUtil.payResult(this.owner.callBack, -2);
		}
	}
}
