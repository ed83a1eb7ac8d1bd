/*
 * Connects the common ChannelSdk interface to the LB channel SDK's singletons (LBSDK, LBUser,
 * LBPay, LBData, LBVersion). init registers an LBSdkListener holding this adapter, and login, pay,
 * exit and logout results come back only through that listener, which reads the stored callBack
 * and activity and writes uid and username back here. The static uid and loginStartTime are shared
 * with the listener and ReportRoleTask. createOrder and submitExtendData skip the server until a
 * login has set uid. The static lifecycle methods forward Activity events straight to LBSDK.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;

import org.json.JSONException;
import org.json.JSONObject;

public class LBSdkAdapter implements ChannelSdk {

	/**
	 * Set by LBSdkListener from the login result's username; static so ReportRoleTask and
	 * submitUserData can read it without an adapter instance.
	 */
	static String uid;
	Activity activity;
	String channelName;
	/**
	 * Stamped by each login; ReportRoleTask subtracts it from the current time to report the
	 * seconds since login.
	 */
	static long loginStartTime = 0;
	/**
	 * Stored by init and read by LBSdkListener when it reports login, pay, exit and logout
	 * outcomes.
	 */
	CommonSdkCallBack callBack;
	String username;

	public LBSdkAdapter() {
		// "lb" is sent to ApiClient with orders and placed in the login session JSON by the
		// listener.
		channelName = "lb";
	}

	/**
	 * Static, so the host Activity can forward its result to LBSDK without holding an adapter.
	 */
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		LBSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		LBSDK.getInstance().onConfigurationChanged(newConfig);
	}

	/**
	 * Uses the same "exit" feature check as exit().
	 */
	public static boolean isExitSupported() {
		boolean isSupport = LBUser.getInstance().isSupport("exit");
		return isSupport;
	}

	public static void onStart() {
		LBSDK.getInstance().onStart();
	}

	public static void onRestart() {
		LBSDK.getInstance().onRestart();
	}

	public static void onStop() {
		LBSDK.getInstance().onStop();
	}

	public static void onResume() {
		LBSDK.getInstance().onResume();
	}

	public static void onNewIntent(Intent intent) {
		LBSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo commonSdkChargeInfo,
							  Activity activity) {
		// Stays null when the server reply is empty, lacks "order_id" or is not valid JSON.
		String orderId = null;
		LogUtil.log(uid);
		if (!TextUtils.isEmpty(uid)) {
			commonSdkChargeInfo.setUid(uid);
			String result = ApiClient.getInstance(activity).createOrder(commonSdkChargeInfo,
					channelName);
			try {
				if (!TextUtils.isEmpty(result)) {
					JSONObject json = new JSONObject(result);
					if (json.has("order_id")) {
						orderId = json.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// With no logged-in user the caller gets the four-letter text "null", not a null
			// reference, and no server request is made.
			orderId = "null";
		}
		return orderId;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo commonSdkPaymentCode) {
		this.activity = activity;

		// A non-null description replaces the name only in the description field; the name field
		// still gets getProductName.
		String productName = commonSdkPaymentCode.getProductName();
		if (commonSdkPaymentCode.getDes() != null) {
			productName = commonSdkPaymentCode.getDes();
		}
		PayParams payParams = new PayParams();
		payParams.setRoleId(commonSdkPaymentCode.getRoleId());
		// The amount is divided by 100 before being turned into text.
		payParams.setPrice(commonSdkPaymentCode.getAmount() / 100 + "");
		// attach joins the LB game id and our order id with "||", so game id 12 and order 345 give
		// "12||345".
		payParams.setAttach(PhoneInfoUtil.getLBGameId(this.activity) + "||"
				+ commonSdkPaymentCode.getOrderId());
		payParams.setProductDesc(productName);
		payParams.setProductName(commonSdkPaymentCode.getProductName());
		payParams.setServerId(commonSdkPaymentCode.getServerId());
		// The outcome arrives later in LBSdkListener.onPayResult.
		LBPay.getInstance().pay(payParams);
	}

	@Override
	public void submitExtendData(Activity activity,
			final CommonSdkExtendData commonSdkExtendData) {
		// Before login nothing is reported. After login the report runs on a new thread through
		// ReportRoleTask.
		if (!TextUtils.isEmpty(uid)) {
			Thread loginReportTask = new Thread(new ReportRoleTask(this,
					activity, commonSdkExtendData));
			loginReportTask.start();
		}
	}

	/**
	 * Called with type 1 by ReportRoleTask, 4 by submitEnterGame and 5 by submitLevelUp. It fills
	 * an UserExtraData from the extend data and the static uid.
	 */
	static void submitUserData(int type, CommonSdkExtendData mCommonSdkExtendData) {
		UserExtraData data = new UserExtraData();
		data.setDataType(type);
		int moneyNum = 0;
		try {
			// A null or non-numeric money value, such as "abc", throws NumberFormatException here
			// and leaves moneyNum at 0.
			moneyNum = Integer.parseInt(mCommonSdkExtendData.getUserMoney());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		data.setMoneyNum(moneyNum);
		data.setRoleID(mCommonSdkExtendData.getRoleId());
		data.setRoleLevel(mCommonSdkExtendData.getRoleLevel());
		data.setRoleName(mCommonSdkExtendData.getRoleName());
		data.setServerID(mCommonSdkExtendData.getServceId());
		data.setServerName(mCommonSdkExtendData.getServceName());
		data.setUid(uid);
		data.setAttach("none");
		LBData.getInstance().submitUserData(data);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo,
			CommonSdkCallBack commonSdkCallBack) {
		this.activity = activity;
		this.callBack = commonSdkCallBack;
		LBSDK.getInstance().init(activity);
		LBSDK.getInstance().onCreate();
		// The listener must be set before login, pay or exit, because their outcomes reach this
		// code only through it.
		LBSDK.getInstance().setSDKListener(new LBSdkListener(this));
		LBVersion.getInstance().checkVersion();
		// Success with code 0 is reported as soon as these calls return.
		commonSdkCallBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity,
			CommonSdkLoginInfo mCommonSdkLoginInfo) {
		this.activity = activity;
		// Reset on every login, including those made through switchAccount.
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		LogUtil.log("登陆开始--");
		// The result arrives in LBSdkListener.onLoginResult.
		LBUser.getInstance().login();
	}

	@Override
	public void setDebugMode(boolean hasFocus) {

	}

	@Override
	public void setFlowView(Activity activity, boolean isResume) {
		this.activity = activity;
		// true forwards onResume and false forwards onPause.
		if (isResume)
			LBSDK.getInstance().onResume();
		else
			LBSDK.getInstance().onPause();
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// When unsupported it returns false without calling LB. Otherwise the exit outcome arrives
		// in LBSdkListener.onExit.
		boolean isSupport = LBUser.getInstance().isSupport("exit");
		if (isSupport) {
			LBUser.getInstance().exit();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void switchAccount(Activity activity,
			CommonSdkLoginInfo commonSdkLoginInfo) {
		// Switching is a fresh login, so loginStartTime and PhoneInfoUtil.isFirst are reset too.
		login(activity, commonSdkLoginInfo);
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		LBSDK.getInstance().onDestroy();
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		// Returns true at once; the listener's onLogout later reports a relogin.
		LBUser.getInstance().logout();
		return true;
	}

	public static void submitEnterGame(Activity activity,
			CommonSdkExtendData commonSdkExtendData) {
		// Type code 4 is passed to submitUserData; submitLevelUp below passes 5.
		submitUserData(4, commonSdkExtendData);
	}

	public static void submitLevelUp(Activity activity,
			final CommonSdkExtendData commonSdkExtendData) {
		submitUserData(5, commonSdkExtendData);
	}
}
