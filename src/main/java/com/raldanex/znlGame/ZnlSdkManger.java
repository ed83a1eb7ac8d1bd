/*
 * Gives one lazily created shared instance that looks up app resources by name, gathers device and
 * build facts into a cached JSON object, and offers helpers for ping output, foreground checks,
 * notifications and a fade animation. Every resource lookup goes through getResourceId.
 * getPhoneInfoJson builds on those lookups and on getImeiCode, getMacAddress and getPhoneType.
 * pushChannelId and isInitSDK are plain state that callers set and read. The push channel id is
 * copied into the JSON only when the object is first built, so setPushChannelId must run before
 * the first getPhoneInfoJson for the value to appear.
 */
package com.raldanex.znlGame;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.draritro.commonsdk.CommonSdkManger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class ZnlSdkManger {
	/**
	 * Created on the first getInstance call. The constructor stays public, so instances made with
	 * new keep their own state and cache apart from this one.
	 */
	private static ZnlSdkManger _instance;
	private String pushChannelId = "";
	private boolean isInitSDK = false;
	
	public ZnlSdkManger(){}
	
	public static ZnlSdkManger getInstance() {
		if(_instance == null){
			_instance = new ZnlSdkManger();
		}
		return _instance;
	}
	
	/**
	 * Resolves a resource name to its id in the given package. Both a missing resource and any
	 * caught exception give 0, so callers cannot tell a lookup failure from an absent name.
	 */
	private int getResourceId(Context context, String name, String type,String packageName) {
		PackageManager mPackageManager = context.getPackageManager();
		int id = 0;
		try {
			Resources resources = mPackageManager
					.getResourcesForApplication(packageName);
			id = resources.getIdentifier(name, type, packageName);
		} catch (PackageManager.NameNotFoundException e) {
			System.err.println("获取不到");
		} catch (Exception e) {
			System.err.println(e.getMessage() + "");
		}
		return id;
	}

	/**
	 * Each get*ResourceId wrapper fixes the resource type and uses this app's own package, so the
	 * name must exist under that type here.
	 */
	public int getDrawableResourceId(Context context, String resourceName) {
		int id = getResourceId(context,resourceName,"drawable",context.getPackageName());
		return id;
	}
	
	public int getIdResourceId(Context context, String resourceName) {
		int id = getResourceId(context,resourceName,"id",context.getPackageName());
		return id;
	}
	
	/**
	 * A thrown exception, such as a denied permission, yields "". A null from getDeviceId is
	 * returned unchanged.
	 */
	public String getImeiCode(Context context) {
		String phoneInfo = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			phoneInfo = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
			phoneInfo = "";
		}
		return phoneInfo;
	}
	public int getLayoutResourceId(Context context, String resourceName) {
		int id = getResourceId(context,resourceName,"layout",context.getPackageName());
		return id;
	}
	/**
	 * A null manager or connection info throws inside the try and is turned into "".
	 */
	public String getMacAddress(Context context) {
		String macAddress = "";
		try {
			WifiManager wifiMgr = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
			macAddress = "";
		}
		return macAddress;
	}
	
	/**
	 * Filled by getPhoneInfoJson. A null result is retried on the next call, but any non-null
	 * object, even a partly filled one, is returned from then on without being rebuilt.
	 */
	private JSONObject phoneInfoJson = null;
	public JSONObject getPhoneInfoJson(Context context) {
		// On a failure after the object was created, the partly filled object is kept and returned
		JSONObject jsonObj = null;
		if (phoneInfoJson != null)
			return phoneInfoJson;
		else {
			try {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String phoneInfo = getImeiCode(context);
				int networkType = tm.getNetworkType();
				// 手机型号
				String model = getPhoneType();
				String localMacAddress;
				String location = "未知位置";
				String packageName = context.getPackageName();
				// Defaults to 4. Only the four operator codes below change it, so an empty or
				// unknown code also stays 4.
				byte operators = 4;

				// getCellLocation is called twice, so the value checked and the value stored come
				// from separate calls.
				if (tm.getCellLocation() != null) {
					location = tm.getCellLocation().toString();
				}
				localMacAddress = this.getMacAddress(context);

				String TelKeyer = tm.getSimOperator();
				if (TelKeyer == null) {
					operators = 4;
				} else if (TelKeyer.equals("46000") || TelKeyer.equals("46002")) {
					//中国移动
					operators = 1;
				} else if (TelKeyer.equals("46001")) {
					//中国联通
					operators = 2;
				} else if (TelKeyer.equals("46003")) {
					//中国电信
					operators = 3;
				}

				jsonObj = new JSONObject();
				jsonObj.put("imei", phoneInfo);
				jsonObj.put("location", location);
				jsonObj.put("operators", operators);
				jsonObj.put("networkType", networkType);
				jsonObj.put("model", model);
				jsonObj.put("package_name", packageName);
				jsonObj.put("mac", localMacAddress);

				jsonObj.put("plat_id", CommonSdkManger.getInstance().getPlatformChanleId(context));
				{
					// These string resources must hold plain integers. A missing resource id of 0
					// makes getString throw, and text like "1.0" makes parseInt throw. Either way
					// the outer catch ends filling, and every key after this one is left out.
					jsonObj.put("packageInfo", Integer.parseInt(context.getString(getInstance().getStringResourceId(context, "packageInfo"))));
					jsonObj.put("localVersion", Integer.parseInt(context.getString(getInstance().getStringResourceId(context, "localVersion"))));
				}
				{
					jsonObj.put("isOpenCharge", context.getString(getStringResourceId(context, "isOpenCharge")));
					jsonObj.put("logoId", Integer.parseInt(context.getString(getStringResourceId(context, "znl_logoId"))));
					jsonObj.put("isShowLogo", context.getString(getStringResourceId(context, "znl_isShowLogo")));
					jsonObj.put("autoLoginDebug", context.getString(getStringResourceId(context, "znl_autoLoginDebug")));
					jsonObj.put("isTriggerGuide", context.getString(getStringResourceId(context, "znl_isTriggerGuide")));
					jsonObj.put("isFullPackage", context.getString(getStringResourceId(context, "znl_isFullPackage")));
					jsonObj.put("isActivation", context.getString(getStringResourceId(context, "znl_isActivation")));
				}
				{
					//渠道Id
					ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
							context.getPackageName(), PackageManager.GET_META_DATA);
					// getInt gives 0 when the key is absent. When the manifest has no meta-data at
					// all, metaData is null, the dereference throws, and the remaining keys are
					// skipped.
					int channelId = ai.metaData.getInt("3KWAN_ChanleId");
					jsonObj.put("channelId", channelId);
				}

				// Kept in its own try so that a failed size lookup leaves package_size at 0
				// instead of aborting the whole object.
				int size = 0;
				try {
					PackageManager pm = context.getPackageManager();
					String packageNames = context.getPackageName();
					PackageInfo pInfo = pm.getPackageInfo(packageNames, 0);

					String pakPackageName = pInfo.packageName;

					List<ApplicationInfo> applicationInfos = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
					for (int loop = 0; loop < applicationInfos.size(); loop++) {
						ApplicationInfo applicationInfo = applicationInfos.get(loop);
						if (applicationInfo.packageName.equals(pakPackageName)) {
							// The installed APK's byte length is cast to int, so a file over
							// Integer.MAX_VALUE bytes would wrap to a wrong value.
							size = (int) new File(applicationInfo.publicSourceDir).length();
							break;
						}
					}
				} catch (Exception e) {
				}
				//包的大小
				jsonObj.put("package_size", size);
				//推送通道ID
				jsonObj.put("pushChannelId", pushChannelId);

			} catch (Exception e) {
				Log.e("game", e.getMessage());
			}
		}
		// Reached both after success and after a caught exception, so an exception before the
		// object is created caches null and one after it caches a JSON object missing every later
		// key.
		phoneInfoJson = jsonObj;
		return jsonObj;
	}
	
	/**
	 * Returns the device model string from Build.MODEL, or "" if reading it throws.
	 */
	public String getPhoneType() {
		String phoneType = "";
		try {
			phoneType = android.os.Build.MODEL;
		} catch (Exception e) {
			e.printStackTrace();
			phoneType = "";
		}
		return phoneType;
	}
	
	public String getPushChannelId(){
		return pushChannelId;
	}
	
	public int getRawResourceId(Context context, String resourceName) {
		int id = getResourceId(context,resourceName,"raw",context.getPackageName());
		return id;
	}
	
	public int getStringResourceId(Context context, String resourceName) {
		int id = getResourceId(context,resourceName,"string",context.getPackageName());
		return id;
	}
	
	public int getStyleResourceId(Context context, String resourceName) {
		int id = getResourceId(context,resourceName,"style",context.getPackageName());
		return id;
	}
	
	public boolean isInitSDKFinish(){
		return isInitSDK;
	}
	
	public boolean isRunningForeground(Context context) {
		// Get the Activity Manager
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Get a list of running tasks, we are only interested in the last one,
		// the top most so we give a 1 as parameter so we only get the topmost.
		List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(1);
		// Stays false when the task list is null or empty, or when the top package name is null.
		boolean isRunningForeground = false;
		// Make sure we have at least one element in the list to process, if not
		// do nothing
		if (task != null && task.size() > 0) {
			// Check to see if the top most application is this one.
			String topName = task.get(0).topActivity.getPackageName();
			String localName = context.getPackageName();

			if (topName != null) {
				isRunningForeground = topName.equals(localName);
			}
		}
		
		return isRunningForeground;
	}
	
	/**
	 * The output is read before the process is awaited, so output larger than the pipe buffer
	 * cannot block ping. The count and address are joined into the command with no quoting, so
	 * a space in either splits the arguments.
	 */
	public String pingInfo(int cout,String ips) throws Exception {
		String line = "";
		Runtime runtime = Runtime.getRuntime();
		Process process = runtime.exec("/system/bin/ping -c " + cout + " "
				+ ips);
		String str = new String();
		String strBack = new String();
		BufferedReader buf = null;
		buf = new BufferedReader(new InputStreamReader(
				process.getInputStream()));
		// Each output line gets "\r\n" appended. For example, the lines "PING x" and "64 bytes"
		// become "PING x\r\n64 bytes\r\n".
		while ((str = buf.readLine()) != null) {
			strBack = strBack + str + "\r\n";
		}
		// The exit status is not inspected, so an unreachable host still returns whatever ping
		// printed.
		process.waitFor();
		line += strBack;
		return line;
	}
	
	public void sendNotification(Context context,String title, String content) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Class activityClass = AppActivity.class;
		Intent intent = new Intent(context,activityClass);
		// Request code 0 and flags 0 mean repeated calls reuse one matching PendingIntent that
		// opens AppActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

		//查找icon
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setWhen(System.currentTimeMillis())
				.setContentTitle(title)
				.setContentText(content)
				.setContentIntent(pendingIntent)
				.setDefaults(Notification.DEFAULT_ALL)
				.build();
		// The flags are added after build, on the built Notification itself. Auto-cancel removes
		// the notification once it is tapped.
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// The fixed id 1 makes each new notification replace the one shown before instead of
		// stacking.
		notificationManager.notify(1, notification);
	}
	
	public void setInitSDKFinish(boolean flag){
		isInitSDK = flag;
	}

    public void setPushChannelId(String channelId){
    	pushChannelId = channelId;
    }
	
	public void share(){
		
	}
	
	public void showImageViewAnimation(ImageView imgView, int repeatCount){
		//创建一个AlphaAnimation对象，参数从完全显示到完全透明  
        AlphaAnimation apa = new AlphaAnimation(1, 0); 
		
        //设置动画执行的时间  
        apa.setDuration(3000);  
        //动画重复执行的次数  
        apa.setRepeatCount(repeatCount);  
        // REVERSE makes each repeat run backward. With repeatCount 1, the view fades out over 3000
        // ms and then back in over another 3000 ms, ending fully visible. With repeatCount 0, it
        // ends transparent.
        apa.setRepeatMode(Animation.REVERSE);  
        // Every callback is empty, so the listener has no effect on the animation.
        apa.setAnimationListener(new Animation.AnimationListener() {  
              
            @Override  
            public void onAnimationStart(Animation arg0) {  
            }  
              
            @Override  
            public void onAnimationRepeat(Animation arg0) {  
            }  
              
            @Override  
            public void onAnimationEnd(Animation arg0) {  
            }  
        });
        imgView.startAnimation(apa);
	}
}
