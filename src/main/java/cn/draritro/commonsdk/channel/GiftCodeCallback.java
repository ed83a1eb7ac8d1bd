/*
 * Receives the gift-code exchange outcome and only logs its result code and message; nothing is
 * passed on.
 */
package cn.draritro.commonsdk.channel;

import com.muzhiwan.sdk.core.callback.MzwPostGiftCodeCallback;

import cn.draritro.commonsdk.util.LogUtil;

final class GiftCodeCallback implements MzwPostGiftCodeCallback{
	@Override
	public void onResult(int result, String msg) {
		LogUtil.log("礼包兑换:"+result+"_"+msg);
	}
}
