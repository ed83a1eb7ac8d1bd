package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;

class SnowFishReportTask implements Runnable {
	final SnowFishChannelSdk owner;
	final Activity activity;
	final CommonSdkExtendData extendData;
	SnowFishReportTask(SnowFishChannelSdk ownerRef, Activity activity,
			CommonSdkExtendData extendData) {
		this.owner = ownerRef;
		this.activity = activity;
		this.extendData = extendData;
	}

	public void run() {
		// A Looper is prepared so this worker thread can run code that needs one; the looper is
		// quit first, so loop() runs what is queued and returns and the thread ends.
		Looper.prepare();
		// Seconds since the login started.
		long timestamp = System.currentTimeMillis()
				- SnowFishChannelSdk.startTime;
		// 上报游戏数据
		ApiClient.getInstance(activity).reportExtendData(
				SnowFishChannelSdk.userId, extendData, timestamp
						/ 1000 + "", "linyouyj");
		PhoneInfoUtil.isFirst = true;
		// The player's role, level and server from extendData.
		SFOnlineHelper.setRoleData(owner.activity, extendData.getRoleId(), extendData.getRoleName(),
				extendData.getRoleLevel(), extendData.getServceId(), extendData.getServceName());
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
