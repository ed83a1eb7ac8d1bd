/*
 * Receives the result of initWithConfig. A non-null OK result reports code 0 to the game and sets
 * the flag that unlocks the adapter's gated calls. A null or failed result reports -1 and keeps
 * them locked.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class SandglassInitCallBack extends  SGCommonResult {
	final SandglassAdapter adapter;

	SandglassInitCallBack(SandglassAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onComplete(SGResult result, Bundle data) {
		if (null != result && result.isOK()) {
			adapter.callBack.initOnFinish("初始化成功", 0);
			SandglassAdapter.initialized = true;
		} else {
			adapter.callBack.initOnFinish("初始化失败,获取参数失败", -1);
			SandglassAdapter.initialized = false;
		}
	}
}
