/*
 * Adapts the common ChannelSdk calls to the SQwan SDK. init registers the init and account-switch
 * listeners, and each login-type listener ends in saveSessionAndLogin, which builds a session and
 * hands loginHandler to CallbackUtil. Most instance calls first store their Activity in a package
 * field that the listeners read. callBack is set only in init, so init must run before any
 * listener fires.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 37玩 (SQwan) 渠道SDK适配
 */
public class SqwanSdkAdapter implements ChannelSdk {
	/**
	 * Holds the last Activity passed to an adapter method; the listener classes and
	 * SqwanLoginHandler use it for their callbacks.
	 */
	Activity activity = null;
	/**
	 * Set by saveSessionAndLogin and read by SqwanLoginHandler as isChangeUser; it is true only
	 * after a switch through SwitchAccountListener.
	 */
	boolean changeUser;
	CommonSdkCallBack callBack;
	static String previousUserId;
	/**
	 * Set when login() starts and read by RoleInfoSubmitter to compute play time. If login never
	 * ran, it stays 0 and the play time becomes the full current epoch time.
	 */
	static long startTime = 0;
	private final String channelId = "37";
	/**
	 * Filled in init from PhoneInfoUtil and copied into the login session; it stays empty until
	 * init runs.
	 */
	private String appKey = "";

	// 受理结果提醒
	private Handler loginHandler = new SqwanLoginHandler(this);

	public void destroy() {
		SQwanCore.getInstance().onDestroy();
	}

	public static void pause() {
		SQwanCore.getInstance().onPause();
	}

	public static void stop() {
		SQwanCore.getInstance().onStop();
	}

	public static void activityResult(int requestCode, int resultCode,
			Intent data) {
		SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public static void newIntent(Intent intent) {
		SQwanCore.getInstance().onNewIntent(intent);
	}

	public static void resume() {
		SQwanCore.getInstance().onResume();
	}

	public static void createRole(Activity activity,
			CommonSdkExtendData roleData) {
		SQwanCore.getInstance().creatRole(activity, roleData.getServceId());
	}

	/**
	 * @return 订单编号
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity act) {
		// Returns the text "null" when no user is logged in. It returns a real null when the
		// server reply is empty, has no order_id or is not valid JSON.
		String orderId = null;
		LogUtil.log(CommonBackLoginInfo.getInstance().userId);
		if (TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			orderId = "null";
		} else {
			chargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
			String payResult = ApiClient.getInstance(act).createOrder(chargeInfo, channelId);
			try {
				if (TextUtils.isEmpty(payResult) == false) {
					JSONObject jObj = new JSONObject(payResult);
					if (jObj.has("order_id")) {
						orderId = jObj.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// Returns true at once; the real outcome arrives later through SqwanLogoutListener.
		SQwanCore.getInstance().logout(this.activity, new SqwanLogoutListener(this));
		return true;
	}

	@Override
	public void setFlowView(Activity currentActivity, boolean flag) {
		this.activity = currentActivity;
	}

	@Override
	public void pay(Activity act, CommonSdkChargeInfo chargeInfo) {
		this.activity = act;
		// The role level stays 1 when it is missing, is the text "null" or is not a number; for
		// example, "abc" throws and leaves 1.
		int level = 1;
		try {
			if (chargeInfo.getRoleLevel() != null
					&& chargeInfo.getRoleLevel().equals("null") == false) {
				level = Integer.parseInt(chargeInfo.getRoleLevel());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// The product name fills two argument slots. The amount is divided by 100 before the float
		// cast, so 600 becomes 6.0.
		SQwanCore.getInstance().pay(
				this.activity,
				chargeInfo.getOrderId(), chargeInfo.getProductName(),
				chargeInfo.getProductName(), chargeInfo.getServerId(),
				chargeInfo.getServerName(), chargeInfo.getCallBackInfo(),
				chargeInfo.getRoleId(), chargeInfo.getRoleName(), level,
				(float) (chargeInfo.getAmount() / 100),
				chargeInfo.getRate(),
				new SqwanPayListener(this));
	}

	@Override
	public void submitExtendData(final Activity activity,
			final CommonSdkExtendData extendData) {
		this.activity = activity;
		// Role data is reported only once a user id exists; before login this call does nothing.
		if (TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId) == false) {
			new Thread(new RoleInfoSubmitter(this, activity, extendData))
					.start();
		}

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
	public boolean logout(Activity activity) {
		this.activity = activity;
		// Nothing is sent to the SDK here, and false is returned.
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		destroy();
	}

	@Override
	public void setDebugMode(boolean isDebug) {

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		appKey = PhoneInfoUtil.getAppkey(activity);
		SQwanCore.getInstance().init(this.activity, appKey,
				new SqwanInitListener(this));
		// The switch listener is registered only here, so account switches are reported only after
		// init.
		SQwanCore.getInstance().setSwitchAccountListener(
				new SwitchAccountListener(this));

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		startTime = System.currentTimeMillis();
		// 调用登录接口
		SQwanCore.getInstance().login(this.activity, new SqwanLoginListener(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SQwanCore.getInstance().changeAccount(this.activity,
				new ChangeAccountListener(this));
	}

	void saveSessionAndLogin(Bundle bundle, boolean changeUser) {
		String token;
		String gid;
		String pid;
		// Stored before CallbackUtil.loginSuccess so that SqwanLoginHandler reads the right flag
		// when the result comes back.
		this.changeUser = changeUser;
		token = bundle.getString("token");
		gid = bundle.getString("gid");
		pid = bundle.getString("pid");
		// 封装session
		JSONObject session = new JSONObject();
		try {
			session.put("pid", pid);
			session.put("gid", gid);
			session.put("token", token);
			// The session combines the bundle's pid, gid and token with the appKey from init,
			// channel "37" and the game id.
			session.put("3KWAN_Appkey", appKey);
			session.put("channel", "37");
			session.put("game_id", PhoneInfoUtil.getGameId(this.activity));
			CommonBackLoginInfo.getInstance().setSessionData(session);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			// loginHandler is handed on; SqwanLoginHandler completes the login on message 200 and
			// reports failure otherwise.
			CallbackUtil.loginSuccess(this.activity, "", "", channelId, this.callBack,
					this.loginHandler);
		} catch (JSONException e) {
			// If building the session fails, nothing is stored and no login callback fires.
			e.printStackTrace();
		}
	}

}
