/*
 * Adapts GameSDK to the ChannelSdk interface. init must run first: it stores the activity and game
 * callback that every listener reads back through this adapter, and it registers ZtyLoginListener.
 * login stamps loginStartTime, and the login listener then fills the static userId, which gates
 * both submitExtendData and createOrder. Most methods refresh the stored activity before
 * delegating to GameSDK.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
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

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.game.GameSDK;

public class ZtySdkChannel implements ChannelSdk {

	private final String channelName = "muzhi";

	Activity activity;
	CommonSdkCallBack callback;
	String token;
	/**
	 * Static, so it is shared by every instance and by the report task; it stays empty until a
	 * login succeeds.
	 */
	static String userId;
	/**
	 * Milliseconds at the last login start. The report task subtracts it from the current time and
	 * sends whole seconds, so 65,400 ms becomes 65.
	 */
	static long loginStartTime;

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callback) {

		this.activity = activity;
		this.callback = callback;

		GameSDK.initSDK(this.activity, new ZtyLoginListener(this), false);
		// Success is reported as soon as initSDK returns, without waiting on any SDK result.
		this.callback.initOnFinish("初始化成功", 0);
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		LogUtil.log("登陆开始--");
		GameSDK.Login();
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo info) {
		this.activity = activity;

		int roleLevel = 0;
		try {
			// A missing or non-numeric role level leaves roleLevel at 0 instead of aborting the
			// payment.
			roleLevel = Integer.parseInt(info.getRoleLevel());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		info.getRate();
		String commdityName = info.getProductName();
		String desc = info.getDes();
		if (TextUtils.isEmpty(info.getDes())) {
			desc = commdityName;
		}
		// The amount is divided by 100 before it reaches the SDK, so 600 becomes 6.
		GameSDK.startPay(activity, info.getServerId(), roleLevel, info.getServerName(), info.getRoleName()
				, info.getOrderId(), info.getAmount() / 100, 0, desc, new ZtyPaymentListener(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		this.activity = activity;
		// No report is sent until a login has set userId.
		if (TextUtils.isEmpty(userId)) {
			return ;
		}
		// The report runs on a new thread, so this method returns before the report call finishes.
		new Thread(new ZtyLoginReportTaskRunner(this, activity, data)).start();
	}

	@Override
	public void setFlowView(Activity activity, boolean isForeground) {
		this.activity = activity;
		if (isForeground) {
			GameSDK.onResume();
		} else {
			GameSDK.onPause();
		}
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		// Always returns false, and no logout call is made to the SDK.
		return false;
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
	public boolean exit(Activity activity) {
		this.activity = activity;

		// The outcome reaches the game later through ZtyExitListener (code 0) or
		// ZtyExitQuitListener (code 2).
		GameSDK.afdfOut(this.activity, new ZtyExitListener(this), new ZtyExitQuitListener(this), null);
		return true;
	}


	@Override
	public void setDebugMode(boolean isDebug) {
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// login sets loginStartTime again, so this assignment is overwritten at once.
		loginStartTime = System.currentTimeMillis();
		login(activity, info);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity activity) {
		LogUtil.log(userId);

		String orderId = null;
		if (TextUtils.isEmpty(userId)) {
			// Without a logged-in user this returns the text "null", while the failures below
			// return a null reference.
			return "null";
		}

		info.setUid(userId);
		String resultString = ApiClient.getInstance(activity).createOrder(info, "muzhi");

		try {
			if (TextUtils.isEmpty(resultString) == false) {
				JSONObject jsonObject = new JSONObject(resultString);
				if (jsonObject.has("order_id"))
					orderId = jsonObject.getString("order_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// orderId stays null when the response is empty, lacks order_id, or is not valid JSON.
		return orderId;
	}
}
