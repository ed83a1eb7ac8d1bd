package cn.draritro.commonsdk.channel;

import android.util.Log;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.plugin.interfaces.SDKListener;

/**
 * Passed to hdPay; every finish is reported as result -2, whatever result holds.
 */
class DdlePayExitListener implements SDKListener{
	final DdleSdk outerSdk;

	DdlePayExitListener (DdleSdk sdk) {
		super();
		outerSdk = sdk;
	}

	@Override
	public void onFinish(Object result) { 
		Log.d("支付退出", "<---loginExitListener--->支付退出"+result); 
		CallbackUtil.payResult(outerSdk.callBack, -2);
	}

}
