/*
 * Runs on its own thread to report a role's extend data to the common API, using whole seconds
 * since login as the play time. It then submits the same role to the Anqu SDK as a loginGameRole
 * event. Last, it runs a Looper that has already been asked to quit, so the thread ends.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.diannaoban.sdk.AnquGameSDK;

import org.json.JSONObject;

class AnquExtendDataTask implements Runnable {
	final AnquSdk sdk;
	final Activity activity;
	final CommonSdkExtendData data;

	AnquExtendDataTask(AnquSdk sdk, Activity activity,
			CommonSdkExtendData data) {
		this.sdk = sdk;
		this.activity = activity;
		this.data = data;
	}
	@Override
	public void run() {
		Looper.prepare();
		ApiClient.getInstance(activity).reportExtendData(AnquSdk.uid, data,
				(System.currentTimeMillis() - AnquSdk.loginTime) / 1000 + "", "anqu");
		PhoneInfoUtil.isFirst = true;
		// This parse sits outside the try, so a non-numeric level throws and ends the thread
		// before the Anqu submit and the Looper teardown.
		int level = Integer.parseInt(data.getRoleLevel());
		try {
			JSONObject json = new JSONObject();
			json.put("roleId", data.getRoleId());
			json.put("roleName", data.getRoleName());
			json.put("roleLevel", level + "");
			json.put("zoneId", data.getServceId());
			json.put("zoneName", data.getServceName());
			AnquGameSDK.defaultSDK().submitExtendData(activity, "loginGameRole",
					json);
			Log.e("AnquGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
		}
		// Quit first, so loop() returns once what is queued has run and the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
