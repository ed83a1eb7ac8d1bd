/*
 * Turns Lewan payment results into the common pay callback: a failure is reported as -2, and both
 * success and submission are reported as 0. Each result map is logged first.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.lewanduo.sdk.activity.ILewanPayCallBack;

import java.util.TreeMap;

class LewanPayCallback implements ILewanPayCallBack {

	LewanPayCallback(LewanSdkImpl innner) {
		owner = innner;
	}

	LewanSdkImpl owner;

	@Override
	public void onPayFail(TreeMap result) {
		LogUtil.log("ILewanPayCallBack $ onPayFail " + result);
		CallbackUtil.payResult(owner.callBack, -2);
	}

	@Override
	public void onPaySuccess(TreeMap result) {
		LogUtil.log("ILewanPayCallBack $ onPaySuccess " + result);
		CallbackUtil.payResult(owner.callBack, 0);
	}

	@Override
	public void onSubmint(TreeMap result) {
		LogUtil.log("ILewanPayCallBack $ onSubmint " + result);
		CallbackUtil.payResult(owner.callBack, 0);
	}
	

}
