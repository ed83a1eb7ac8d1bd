/*
 * Connects the common SDK interface to the vivo union SDK. init builds a VivoUnionManager and
 * registers a VivoAccountListener, which fills accountId and reports logins. login, the floating
 * view and onDestroy all use that manager, so init must succeed first. Payment takes two steps:
 * createOrder gets an order id and a signature from the server, then pay opens VivoActivty with
 * the charge info carrying that signature. The static currentActivity and loginTimestamp are
 * shared with the listener and the extend-data reporter.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.VivoActivty;
import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.vivo.sdkplugin.accounts.OnVivoAccountChangedListener;
import com.vivo.sdkplugin.aidl.VivoUnionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoChannel implements ChannelSdk {
	// 存储 vivo 签名
	private String vivoSignature = "";
	/**
	 * Holds the integer app id from init as text and is passed to startLogin; it stays null until
	 * init runs.
	 */
	private String appId = null;
	VivoUnionManager unionManager;
	/**
	 * Uid of the logged-in account, written by VivoAccountListener; while it is empty, createOrder
	 * returns no real order and the floating view stays hidden.
	 */
	String accountId;
	CommonSdkCallBack callBack;
	private OnVivoAccountChangedListener accountChangeListener = new VivoAccountListener(this);
	/**
	 * Refreshed by most entry points and read by the listener and notifyLoginStatus when they
	 * report results.
	 */
	public static Activity currentActivity;
	// 启动登录的调用时间
	static long loginTimestamp = 0;

	@Override
	public boolean logout(Activity activity) {
		currentActivity = activity;
		return false;
	}

	public static void updateRole(Activity activity, CommonSdkExtendData data) {
		Log.i("123", "roleUpdate");
		// 不上报其他角色相关的信息
		reportRoleInfoSkipped(activity, data);
	}

	public static void createRole(Activity activity, CommonSdkExtendData data) {
		// 不上报其他角色相关的信息
		Log.i("123", "createRole");
		reportRoleInfoSkipped(activity, data);
	}

	/**
	 * 不上报角色相关的信息, 只输出日志
	 * @param activity activity
	 * @param data extends data
	 */
	static void reportRoleInfoSkipped(Activity activity, CommonSdkExtendData data) {
		Log.i("123", "不调用vivoAccountreportRoleInfo  ");
	}

	@Override
	public void setFlowView(Activity activity, boolean visible) {
		// The view is shown only for a logged-in account; passing false does nothing here, so it
		// does not hide the view.
		if (!TextUtils.isEmpty(accountId) && visible == true) {
			unionManager.showVivoAssitView(activity);
		}
	}

	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		currentActivity = activity;
		return false;
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		currentActivity = activity;
		return false;
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String cpOrder = null;
		// With no login the literal string "null" is returned; otherwise the result is the
		// server's vivoOrder, or null when the response is empty, cannot be parsed or lacks that
		// key.
		if (TextUtils.isEmpty(accountId)) {
			cpOrder = "null";
		} else {
			chargeInfo.setUid(accountId);
			String retString = ApiClient.getInstance(activity).createOrder(chargeInfo, "vivo");
			try {
				if (!TextUtils.isEmpty(retString)) {
					JSONObject jsonObject = new JSONObject(retString);
					if (jsonObject.has("vivoSignature")) {
						// Kept for startVivoPay, so createOrder must run before pay or the charge
						// carries the previous or empty signature.
						vivoSignature = jsonObject.getString("vivoSignature");
					}
					if (jsonObject.has("vivoOrder")) {
						cpOrder = jsonObject.getString("vivoOrder");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return cpOrder;
	}

	@Override
	public boolean exit(Activity activity) {
		return false;
	}

	void notifyLoginStatus(int status) {
		CallbackUtil.loginFailed(currentActivity, callBack, status);
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.currentActivity = activity;
		// Set before the activity starts, so VivoActivty already has the game's callback when it
		// runs.
		VivoActivty.callBack = this.callBack;
		startVivoPay(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// 在新线程中上报扩展数据
		new Thread(new VivoExtendDataReporter(this, activity, data)).start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		currentActivity = activity;
		this.callBack = callBack;
		String cpid = PhoneInfoUtil.getCPIDByString(activity);
		int appIdSting = PhoneInfoUtil.getAppId(currentActivity);
		appId = appIdSting + "";
		// A missing CP id fails init with -1 and leaves unionManager null; login and onDestroy use
		// it directly, so both require a successful init.
		if (TextUtils.isEmpty(cpid)) {
			callBack.initOnFinish("参数为空", -1);
		} else {
			// Success is reported once the union manager is set up, so the game may call login
			// from its init callback.
			unionManager = new VivoUnionManager(activity);
			unionManager.registVivoAccountChangeListener(accountChangeListener);
			unionManager.bindUnionService();
			callBack.initOnFinish("初始化成功", 0);
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		currentActivity = activity;
		// VivoExtendDataReporter reads this to send the seconds elapsed since login began.
		loginTimestamp = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		unionManager.startLogin(appId);
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		currentActivity = activity;
		login(activity, loginInfo);
	}

	@Override
	public void onDestroy(Activity activity) {
		unionManager.hideVivoAssitView(activity);
		unionManager.unRegistVivoAccountChangeListener(accountChangeListener);
		unionManager.unBindUnionServie();
	}

	protected void startVivoPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		chargeInfo.setVivoSign(vivoSignature);
		Intent intent = new Intent(activity, VivoActivty.class);
		// VivoActivty receives request id 2 along with the charge info, which must be Serializable
		// or Parcelable to go through putExtra.
		intent.putExtra("requestId", 2);
		intent.putExtra("info", chargeInfo);
		activity.startActivity(intent);
	}


}
