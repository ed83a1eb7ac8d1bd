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
		// A Looper is prepared so this worker thread can run code that needs one; loop() blocks,
		// so the thread never ends.
		Looper.prepare();
		// Seconds since the login started.
		long timestamp = System.currentTimeMillis()
				- SnowFishChannelSdk.startTime;
		// 上报游戏数据
		ApiClient.getInstance(activity).reportExtendData(
				SnowFishChannelSdk.userId, extendData, timestamp
						/ 1000 + "", "linyouyj");
		PhoneInfoUtil.isFirst = true;
		// The role data sent here is fixed and does not come from extendData.
		SFOnlineHelper.setRoleData(owner.activity, "1", "猎人", "100",
				"1", "阿狸一区");
		Looper.loop();
	}
}
