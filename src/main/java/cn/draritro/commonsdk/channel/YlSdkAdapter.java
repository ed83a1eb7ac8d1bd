/*
 * Bridges ChannelSdk calls to the YL SDK. init stores the Activity and callback, then runs the
 * SDK's onCreate and auth. login records the start time and relogin callback, and YlLoginCallback
 * later fills userName, which gates order creation and role reporting. Static fields hold the
 * Activity, relogin callback and login start time so the static lifecycle hooks and the callback
 * classes can reach them. Results arrive asynchronously through the Yl callback classes, which
 * read the adapter's callBack.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.model.params.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class YlSdkAdapter implements ChannelSdk {


	@Override
	public boolean isAccountCenterSupported(Activity context) {
		return false;
	}

	@Override
	public void init(Activity context, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack initOnFinish) {
		this.activity = context;
		this.callBack = initOnFinish;
		YLSuperSDK.onCreate(context);
		// Init completion is reported by YlAuthCallback when auth answers, not by this method.
		YLSuperSDK.auth(context, null, new YlAuthCallback(this));
	}

	@Override
	public boolean isRealNameSupported(Activity context) {
		return false;
	}

	@Override
	public void login(Activity context, CommonSdkLoginInfo commonSdkLoginInfo) {
		// Copies the init callback into the static reloginCallBack, which YlLogoutCallback uses.
		// Before the first login it is null.
		reloginCallBack = callBack;
		startTime = System.currentTimeMillis();
		YLSuperSDK.login(context, new YlLoginCallback(this, context));
	}

	@Override
	public boolean logout(Activity context) {
		YLSuperSDK.logoutAccount();
		return true;
	}

	@Override
	public boolean exit(Activity context) {
		YLSuperSDK.exit(context, new YlExitCallback(this));
		return true;
	}

	@Override
	public void onDestroy(Activity context) {
		// 游戏退出方法
		YLSuperSDK.onDestroy(context);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo commonSdkChargeInfo, Activity context) {
		String result = null;

		// With no user name, the string "null" is returned. An empty or unparseable reply, or one
		// lacking order_id, returns Java null instead.
		if (TextUtils.isEmpty(userName)) {
			result = "null";
		} else {
			commonSdkChargeInfo.setUid(userName);
			String reply = ApiClient.getInstance(context).createOrder(commonSdkChargeInfo, "yl");
            if (!TextUtils.isEmpty(reply)) {
                try {
                    JSONObject object = new JSONObject(reply);
                    if (object.has("order_id")) {
                    	result = object.getString("order_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
		}

		return result;
	}

	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public void pay(Activity context, CommonSdkChargeInfo commonSdkChargeInfo) {
		activity = context;
		PayParams params = new PayParams();
		params.setUsername(userName);
		// The amount is divided by 100; for example, 600 becomes 6.
		params.setAmount(commonSdkChargeInfo.getAmount() / 100);
		params.setOrderid(commonSdkChargeInfo.getOrderId());
		params.setRolename(commonSdkChargeInfo.getRoleName());
		params.setProductname(commonSdkChargeInfo.getProductName());
		params.setGameserver(commonSdkChargeInfo.getServerId());
		params.setExtra(commonSdkChargeInfo.getCallBackInfo());
		YLSuperSDK.pay(context, params, new YlPayCallback(this));
	}

	@Override
	public void submitExtendData(Activity context, CommonSdkExtendData commonSdkExtendData) {
		// Role data is sent only once userName is set by a successful login; otherwise the call
		// does nothing.
		if(!TextUtils.isEmpty(userName)){
			new Thread(new RoleDataRunnable(this, context, commonSdkExtendData)).start();
		}
	}

	@Override
	public void setFlowView(Activity context, boolean isForground) {
		if(isForground){
			// 调用 resume
			YLSuperSDK.onResume(context);
			
		} else {
			// 调用 pause
			YLSuperSDK.onPause(context);
		}
	}

	@Override
	public void switchAccount(Activity context, CommonSdkLoginInfo info) {
		
		// 切换账号
		
		if(accountSwitched ){
			
			accountSwitched = false;
		} else {
			logout(context);
			login(context, info);
		}
		
	}

	public static void appAttachBaseContext(Context context){
		YLSuperSDK.appAttachBaseContext(context);
	}
	
	public static void appOnCreate(Application application){
		YLSuperSDK.appOnCreate(application);
	}
	
	/**
	 * These static hooks use the Activity last stored by init or pay; calling them before that
	 * passes null.
	 */
	public static void onStart(){
		YLSuperSDK.onStart(activity);
	}
	
	public static void onRestart(){
		YLSuperSDK.onRestart(activity);
	}
	
	public static void onStop(){
		YLSuperSDK.onStop(activity);
	}
	
	public static void onNewIntent(Intent intent){
		YLSuperSDK.onNewIntent(activity, intent);
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		YLSuperSDK.onActivityResult(activity, requestCode, resultCode, data);
	}
	
	String userName;
	CommonSdkCallBack callBack;
	boolean accountSwitched;
	
	/**
	 * This field is static and shared, so init or pay on any instance replaces the Activity the
	 * static hooks use.
	 */
	static Activity activity;
	static CommonSdkCallBack reloginCallBack;
	static long startTime = 0;
}
