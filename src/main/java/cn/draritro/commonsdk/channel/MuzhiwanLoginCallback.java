/*
 * Hands each SDK login result, with this callback's adapter and login info, to a
 * LoginResultRunnable posted on the UI thread of the adapter's activity.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.muzhiwan.sdk.core.callback.MzwLoignCallback;

class MuzhiwanLoginCallback implements MzwLoignCallback{
	final MuzhiwanSdkAdapter adapter;
	final CommonSdkLoginInfo loginInfo;
	MuzhiwanLoginCallback(MuzhiwanSdkAdapter adapter,CommonSdkLoginInfo loginInfo) {
		this.adapter = adapter;
		this.loginInfo = loginInfo;
	}

	@Override
	public void onResult(int result, String msg) {
		LogUtil.log("登录结果:"+result+"_"+msg);
		// With no activity stored on the adapter, the result is only logged and then dropped.
		if (adapter.activity != null) {
			adapter.activity.runOnUiThread(new LoginResultRunnable(this, result, msg));
        }
	}
}
