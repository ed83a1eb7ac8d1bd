/*
 * Carries a pay result code fixed at construction and, when run, passes it with the adapter's
 * callback to CallbackUtil.payResult.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

class CallbackNotifyRunnable implements Runnable {
	final MuzhiwanSdkAdapter adapter;
	final int resultCode;
    CallbackNotifyRunnable(MuzhiwanSdkAdapter adapter,int result){
    	this.adapter = adapter;
    	this.resultCode = result;
    }
	@Override
	public void run() {
			CallbackUtil.payResult(adapter.callback, resultCode);
	}
}
