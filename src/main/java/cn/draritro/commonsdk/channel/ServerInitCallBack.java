/*
 * Callback passed to the proxy's initServer by SandglassAdapter.initServer; it keeps a reference
 * to the adapter that created it.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

//初始化服务器的回调函数
class ServerInitCallBack extends  SGCommonResult {
	final SandglassAdapter adapter;
	
	ServerInitCallBack(SandglassAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onComplete(SGResult result, Bundle data) {
		
	}
}
