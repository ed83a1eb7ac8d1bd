/*
 * Receives a recharge result string and only logs it; no code is passed to the adapter or to any
 * pay callback. A non-empty result longer than one character is logged a second time.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import com.jiubang.game2324.RechargeCallBack;

import cn.draritro.commonsdk.util.LogUtil;

class JiubangRechargeListener implements RechargeCallBack {
	final JiubangSdkAdapter owner;
	JiubangRechargeListener(final JiubangSdkAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void callback(String result) {
		LogUtil.log(result);
		if (!TextUtils.isEmpty(result)&&result.length()>1) {
			LogUtil.log(result);
		}
		
	}

}
