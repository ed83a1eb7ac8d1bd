/*
 * Adapts the common SDK's ChannelSdk calls to the Sandglass game proxy. init configures and starts
 * the proxy, and its callback sets the static initialized flag that gates login, pay, checkUpdate
 * and initServer. Login runs as a chain: login, then UserListener.onLogin, then the server check,
 * then LoginHandler, which stores userId and calls initServer. State is shared through static
 * fields, so the helper classes and static methods see whatever activity and user id were stored
 * last.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginSession;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sandglass.game.SGGameProxy;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SandglassAdapter implements ChannelSdk {
	/**
	 * Static, so every adapter and callback class shares it; many public methods overwrite it with
	 * their argument, and the static helpers and pay methods use the last value stored.
	 */
	static Activity activity;
	private final String channelName = "linyou";
	private String appId = "";// 应用id
	/**
	 * Read by UserListener when it builds the session JSON for the server check.
	 */
	String appKey = "";// KEY
	CommonSdkCallBack callBack;
	/**
	 * Target for the server check result posted from UserListener; it runs on the looper of the
	 * thread that constructed this adapter.
	 */
	Handler loginHandler = new LoginHandler(this);
	/**
	 * Chosen in init from the debug flag.
	 */
	String serverUrl = "";
	static long timestamp = 0;
	/**
	 * Set only by LoginHandler after a successful check; while it is empty or null, createOrder
	 * and submitExtendData do nothing useful.
	 */
	static String userId;
	static LoginSession sdkHelper = null;
	/**
	 * Registered with the proxy in init, so login and logout events reach UserListener.
	 */
	private SGUserListenerInf userListener = new UserListener(this);
	/**
	 * Set only by SandglassInitCallBack; login, pay, checkUpdate and initServer log an error and do nothing
	 * while it is false.
	 */
	static boolean initialized = false;
	/**
	 * Toggles between 0 and 1 so that switchAccount alternates between tearing down the channel session
	 * and starting a new login.
	 */
	private int reloginCount = 0;
	
	
	
	/**
	 * Returns the literal string "null" when no user is logged in. It returns actual null when the
	 * reply is empty, lacks order_id or is not valid JSON, and otherwise the order id, e.g.
	 * {"order_id":"A1"} yields "A1".
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo orderInfo,Activity activity) {
		this.activity = activity;
		String orderBack = null;
		LogUtil.log(userId);
		if (TextUtils.isEmpty(userId)) {
			orderBack = "null";
		}else {
			orderInfo.setUid(userId);
			String result = ApiClient.getInstance(activity).createOrder(orderInfo, channelName);
			try {
				if (!TextUtils.isEmpty(result)) {
					JSONObject orderInfoBack = new JSONObject(result);
					if (orderInfoBack.has("order_id")) {
						orderBack = orderInfoBack.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderBack;
	}
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		//接收回调
		this.callBack = callBack;
		//获取应用配置信息
		appId = PhoneInfoUtil.getAppIdSting(this.activity);
		appKey = PhoneInfoUtil.getAppkey(this.activity);
		
		
		SGGameConfig gameConfig = new SGGameConfig();
		
		// The debug flag selects the staging URL, debug state and test location; otherwise it
		// selects the production URL and the cn location.
		if (initInfo.isDebug()) {
			serverUrl = "http://staging.example/api/index";
			gameConfig.setDebugState(true);
			gameConfig.setLocation("test");
		}else {
			serverUrl = "http://g.linnyou.com/api/index";
			gameConfig.setDebugState(false);
			gameConfig.setLocation("cn");
		}
		gameConfig.setorientation(2);
		
		gameConfig.setAdvertiseId("");
		
		gameConfig.setProductId(appId);
		
		gameConfig.setSignKey(appKey);
		
		Bundle otherParm = new Bundle();		
		gameConfig.setChannelParameter(otherParm);

		
		
		
		// Init is asynchronous, and initialized stays false until SandglassInitCallBack reports a
		// result.
		SGGameProxy.instance().initWithConfig(this.activity, gameConfig, new SandglassInitCallBack(this));
		
		
		
		/**
		 * 设置用户监听器, 在用户登陆、注销的时候会被调用
		 */
		SGGameProxy.instance().setUserListener(this.activity, this.userListener);

		// These run straight after initWithConfig without waiting for its callback, so initialized
		// may still be false here.
		SGGameProxy.instance().applicationInit(this.activity);

		SGGameProxy.instance().onCreate(this.activity);

	}

	
	@Override
	public void setDebugMode(boolean mode) {
	}
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Before SandglassInitCallBack reports success this only logs; the login outcome never
		// returns here and arrives later through UserListener.onLogin.
		if (!initialized) {
		 Log.e("commonsdk", "初始化失败,停止操作");
		}else {
			
		// Stores the start time of the channel login in the shared static field.
		timestamp = System.currentTimeMillis();
		//此方法是在使用账号登录渠道
		SGGameProxy.instance().login(activity, null);
		}
		
	}
	
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		Log.e("commonsdk", "reLogin");
		Bundle account = null;
		
		// Switching takes two calls. With count 0 the call hides the menu, changes account or logs
		// out, and sets the count to 1; the next call logs in and sets it back to 0.
		if (reloginCount==0) {
			SGGameProxy.instance().hideFloatMenu(SandglassAdapter.activity);
			
			//切换账号
			if (SGGameProxy.instance().isSupportChangeAccount(SandglassAdapter.activity, account)) {
				SGGameProxy.instance().changeAccount(SandglassAdapter.activity, account);
				Log.e("commonsdk", "changeAccount");
			}else {
				//渠道注销
				SGGameProxy.instance().logout(SandglassAdapter.activity, account);
				Log.e("commonsdk", "reLogin调用logout");
			}
			reloginCount++;
		}else {
			Log.e("commonsdk", "reLogin.login");
			login(activity, loginInfo);
			reloginCount=0;
		}
	}
	
	
	@Override
	public void pay(Activity activity,final CommonSdkChargeInfo orderInfo) {
		if (!initialized) {
		 Log.e("commonsdk", "初始化失败,停止操作");
		}else {
			SandglassAdapter.activity = activity;

			// 金额为0时走非定额支付，否则走定额支付
			int amount = orderInfo.getAmount(); 
			// An amount of 0 goes to payUnFixed; any other value, e.g. 600 or even a negative one,
			// goes to payFixed.
			if ( amount == 0) {
				payUnFixed(orderInfo);
			}else {
			payFixed(orderInfo);
			}
		}

	}
	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		return false;
	}
	
	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		SGGameProxy.instance().hideFloatMenu(SandglassAdapter.activity);

		SGGameProxy.instance().logout(this.activity , null);

		// Returns false regardless; the game learns of the logout through UserListener.onLogout,
		// which calls ReloginOnFinish when the result is OK.
		return false;
	}
	@Override
	public boolean exit( Activity activity ) {
		this.activity = activity;

		// Returns true without waiting; the exit outcome is handled by SandglassExitListener.
		SGGameProxy.instance().exit(activity, new SandglassExitListener(this));

		return true;
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return false;
	}
	
	@Override
	public void submitExtendData(Activity activity, final CommonSdkExtendData extendData) {

		this.activity = activity;

		// Runs only after LoginHandler has stored a user id. The role data then goes to
		// SandglassReportTask on a new thread and also to the proxy as the five keyed values
		// below.
		if (!TextUtils.isEmpty(userId)) {
			// 在子线程中上报角色数据
			Thread extendDataThread = new Thread(new SandglassReportTask(this, activity, extendData));
			extendDataThread.start();
			
			HashMap<String, String> extendMap = new HashMap<String, String>();
			// 角色ID
			extendMap.put("roleId", extendData.getRoleId());
			// 角色昵称
			extendMap.put("roleName", extendData.getRoleName());
			// 角色等级
			extendMap.put("roleLevel", extendData.getRoleLevel());
			// 所在服务器ID
			extendMap.put("zoneId", extendData.getServceId());
			// 所在服务器名称
			extendMap.put("zoneName", extendData.getServceName());
			SGGameProxy.instance().submitExtendData(SandglassAdapter.activity, extendMap);
			
		}
	}
	
	@Override
	public void setFlowView(Activity activity, boolean focus) {
		this.activity = activity;
	}

	/**
	 * Static pass-throughs for the host activity's lifecycle; onActivityResult and hasExitView use
	 * the stored static activity instead of an argument.
	 */
	public static void onStart(Activity activity) {
		SGGameProxy.instance().onStart(activity);
	}

	public static void onRestart(Activity activity) {
		SGGameProxy.instance().onRestart(activity);
	}

	public static void onPause(Activity activity)  {
		SGGameProxy.instance().onPause(activity);
	}
	
	public static void onStop(Activity activity) {
		SGGameProxy.instance().onStop(activity);
	}
	
	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		SGGameProxy.instance().onDestroy(activity);
	}
	
	public static void onResume(Activity activity) {
		SGGameProxy.instance().onResume(activity);
	}
	
	public static void onNewIntent(Intent intent) {
		SGGameProxy.instance().onNewIntent(intent);
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		SGGameProxy.instance().onActivityResult(activity, requestCode, resultCode, data);
	}
	
	public static boolean hasExitView(Context context) {
		boolean hasExitView = SGGameProxy.instance().has3rdExitView(activity);
		return hasExitView;
	}
	
	/**
	 * The result reaches the given handler as message 0 with the update URL, or message 1 when
	 * there is none; before init succeeds this only logs.
	 */
	public static void checkUpdate(Context context, boolean showing, Handler handler) {
		if (!initialized) {
          Log.e("commonsdk", "初始化失败,停止操作");
		}else {
			System.out.println("更新麟游");
			//检查更新
			SGGameProxy.instance().checkVersionUpdate(activity, new UpdateCheckCallBack(handler));
		}

		
		
	}
	
	
	//初始化服务器
	public void initServer() {
		// Called by LoginHandler after a successful login check, passing the fixed server id "s1".
		if (!initialized) {
			Log.e("commonsdk", "初始化失败,停止操作");
		}else {
			SGGameProxy.instance().initServer(activity, "s1", new ServerInitCallBack(this));
		}
	}
	
 
	//非定额支付
	public void payUnFixed(CommonSdkChargeInfo orderInfo) {
		// Uses the static activity that pay stored; the quantity is always 1 and the result goes
		// to SandglassPayResultListener.
		SGGameProxy.instance().payUnFixed(activity,
				orderInfo.getProductName(), // 商品名称
				orderInfo.getProductId(), // 商品ID
				orderInfo.getAmount(),    // 金额
				1,                    // 数量，这里直接传了1，没有用订单里的数量
				orderInfo.getCallBackInfo(),  // 购买回调信息
				new SandglassPayResultListener(this));
		
	}

	//定额支付
	public void payFixed(CommonSdkChargeInfo orderInfo)  {
		// Same arguments as payUnFixed except the result goes to SandglassPayListener.
		SGGameProxy.instance().payFixed(activity,
				orderInfo.getProductName(), // 商品名称
				orderInfo.getProductId(), // 商品ID
				orderInfo.getAmount(), 
				1,    // 数量，这里直接传了1，没有用订单里的数量
				orderInfo.getCallBackInfo(), // 购买回调信息
				new SandglassPayListener(this));
	}
	

	public static void createRole(Activity activity, CommonSdkExtendData extendData) {
		// Reports creation to the channel, then sends the same role through reportRoleData with
		// status code 4; the activity argument is not stored.
		int status = 4;
		//报创建角色消息
		SGGameProxy.instance().createRole(activity,
				extendData.getRoleName(), // 角色名称
				"",
				"",
				new RoleCreateCallBack() // 请求创建角色上报的回调函数
				);
		
		//数据上传	
		reportRoleData(extendData,status);
	}

	public static void upgradeRole(Activity activity, CommonSdkExtendData extendData) {
		// Reports the upgrade with the role level, then sends the role through reportRoleData with
		// status code 3.
		int status = 3;
		
		//报角色升级消息
		SGGameProxy.instance().upgradeRole(activity,
				extendData.getRoleName(), // 角色名称
				extendData.getRoleLevel(), // 角色等级
				"",
				"extendStr",
				new RoleUpgradeCallBack() // 请求升级角色上报的回调函数
				);
		//数据上传	
		reportRoleData(extendData,status);
	}
	


public static void reportRoleData(final CommonSdkExtendData data, int status)  {
	
	// The status is sent as its decimal string, e.g. 4 becomes "4". The static activity is used,
	// so one must have been stored earlier.
	SGGameProxy.instance().reportOptData(activity, 
			data.getRoleName(),
			data.getRoleId(),
			data.getRoleLevel(),
			status + "",
			"",
			"",
			new ReportDataCallBack());
	
}
}
