/*
 * Runs on a worker thread started by YlSdkAdapter.submitExtendData. It reports the role data and
 * the seconds elapsed since login to the backend under channel "yl", then submits the same role to
 * the YL SDK. A Looper is prepared on the thread first, so calls that need one can run here.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ylwl.supersdk.api.YLSuperSDK;

class RoleDataRunnable implements Runnable{

	RoleDataRunnable(YlSdkAdapter adapter, Activity context, CommonSdkExtendData commonSdkExtendData){
		this.adapter = adapter;
		this.activity = context;
		this.data = commonSdkExtendData;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		
		long currentTimeMillis = System.currentTimeMillis();
		// Seconds since the login started.
		long second = (currentTimeMillis- YlSdkAdapter.startTime) / 1000 ;
		// startTime is static on YlSdkAdapter and reset by each login call, so the elapsed time is
		// measured from the latest login.
		ApiClient.getInstance(activity).reportExtendData(adapter.userName, data, second + "","yl");
		PhoneInfoUtil.isFirst = true;
//				游龙的角色数据描述
		String level = data.getRoleLevel();
    	int levels = 0;
    	try {
			// A level that is null or not an integer, such as "12a", falls back to 0 instead of
			// aborting the submission.
			levels = Integer.parseInt(level);
		} catch (Exception e) {
			levels = 0;
		}
    	YLSuperSDK.setUserGameRole( // 提交角色信息
    			YlSdkAdapter.activity,
    			data.getRoleName(),
    			data.getServceName(),
    			data.getRoleName(),
    			data.getRoleId(),
    			levels
    	);
    	// Quit first, so loop() returns once what is queued has run and the thread ends.
    	Looper.myLooper().quitSafely();
    	Looper.loop();
	}
	
	final YlSdkAdapter adapter;
	final Activity activity;
	final CommonSdkExtendData data;
}
