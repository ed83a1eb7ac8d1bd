/*
 * Maps the SDK's init result to the common callback after logging it: result 1 gives initOnFinish
 * with code 0, and any other result gives -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;

class MuzhiwanInitCallback implements MzwInitCallback{
	final MuzhiwanSdkAdapter adapter;
	final CommonSdkCallBack callback;
	MuzhiwanInitCallback(MuzhiwanSdkAdapter adapter,CommonSdkCallBack callBack){
		this.adapter = adapter;
		this.callback = callBack;
	}

	@Override
	public void onResult(int result, String msg) {
		LogUtil.log("初始化结果:"+result+"_"+msg);
		if(result == 1){
			callback.initOnFinish("初始化成功", 0);
		}else{
			callback.initOnFinish("初始化失败", -1);
		}
	}
	
}
