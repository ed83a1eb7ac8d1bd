/*
 * Relays the CH pay panel's success to the game as pay result code 0; only the success hook is
 * overridden.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.chsdk.callback.UserPayCallBack;
import com.chsdk.entity.PayOrderEntity;

class ChPayCallback extends UserPayCallBack {
	
	final ChSdk sdk;
	
	ChPayCallback(ChSdk sdk) {
		super();
		this.sdk = sdk;
	}

    @Override
    public void PaySuccess(PayOrderEntity entity) {
        CallbackUtil.payResult(sdk.callBack, 0);
    }
}
