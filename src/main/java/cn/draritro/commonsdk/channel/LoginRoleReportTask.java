/*
 * Runs on a new thread started by submitExtendData. When a user is logged in and data is given, it
 * reports the role data to the backend with the seconds since login. It then tells the Lewan
 * service that the player entered a server, and sends the role's name, level and a formatted time.
 * The Looper is prepared, then quit before loop(), so loop() returns without blocking.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.TimeHelper;

import java.util.HashMap;

class LoginRoleReportTask implements Runnable {

	LewanSdkImpl owner;
	CommonSdkExtendData extendData;
	Activity activity;

	LoginRoleReportTask(LewanSdkImpl owner, CommonSdkExtendData extendData,
			Activity activity) {
		this.owner = owner;
		this.extendData = extendData;
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		Looper.prepare();
		long runtime2 = System.currentTimeMillis()
				- LewanSdkImpl.loginStartTime;
		// Without a userId or extendData nothing is reported, but isFirst is still set below.
		if (TextUtils.isEmpty(owner.userId) == false && extendData != null) {
			ApiClient.getInstance(activity).reportExtendData(owner.userId,
					extendData, (runtime2 / 1000) + "", "lewan");

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("code", owner.code);
			map.put("app_id",
					PhoneInfoUtil.getAppId(owner.activity) + "");
			map.put("serverId", extendData.getServceId());
			LwService.getInstance().goInServer(map);

			// A fresh map is built for userRoleInfo, since the first map was already handed to
			// goInServer.
			map = new HashMap<String, String>();
			map.put("code", owner.code);
			map.put("app_id",
					PhoneInfoUtil.getAppId(owner.activity) + "");
			map.put("serverId", extendData.getServceId() + "");
			map.put("roleName", extendData.getRoleName() + "");
			map.put("level", extendData.getRoleLevel() + "");
			map.put("createtime", TimeHelper.getTime("yyyy-MM-dd HH:mm:ss"));
			LwService.getInstance().userRoleInfo(map);
		}
		PhoneInfoUtil.isFirst = true;
		Looper.myLooper().quitSafely();
		Looper.loop();

	}
}
