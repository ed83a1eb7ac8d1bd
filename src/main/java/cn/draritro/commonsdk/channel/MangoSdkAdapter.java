/*
 * Connects the common ChannelSdk interface to the HunanTVSDK singleton. init reads the app id and
 * key through PhoneInfoUtil, stores them with the callback, and assigns the static sdk, which
 * every other SDK call dereferences, so init must come first. login, pay and logout pass callback
 * objects holding this adapter. onLoginSuccess records the uid, login account and nickname that
 * pay later sends, and stores the session for CommonBackLoginInfo. createOrder and
 * submitExtendData follow the same uid-gated pattern as the LB adapter.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.hunantv.imgo.activity.sdk.HunanTVSDK;
import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MangoSdkAdapter implements ChannelSdk {

	/**
	 * Null until init assigns it; every method that calls the SDK relies on that.
	 */
	private static HunanTVSDK sdk;

	private final String channelName = "mango";

	// 登陆帐号
	private String loginAccount = "";
	/**
	 * loginAccount and nickname stay empty until onLoginSuccess, and pay sends them as they are.
	 */
	private String nickname = "";

	// 初始化参数
	private String appId = "";
	/**
	 * appId and appKey are filled by init and sent again with every payment.
	 */
	private String appKey = "";

	Activity activity;

	/**
	 * Set from the user's uuid in onLoginSuccess; it gates createOrder and submitExtendData and is
	 * the payer id in pay.
	 */
	static String uid;

	/**
	 * Stamped by login to mark when the current login began.
	 */
	static long loginStartTime = 0;

	CommonSdkCallBack callBack;

	public MangoSdkAdapter() {
	}

	@Override
	public String createOrder(CommonSdkChargeInfo commonSdkChargeInfo,
			Activity activity) {
		// The results match the LB adapter: null for an empty, order-less or invalid reply, and
		// the text "null" when no user is logged in.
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
			orderId = "null";
		}
		return orderId;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo commonSdkPaymentCode) {
		this.activity = activity;
		PaymentInfo paymentInfo = new PaymentInfo();
		// The amount is sent unscaled as text, whereas the LB adapter divides it by 100.
		paymentInfo.setMoney(commonSdkPaymentCode.getAmount() + "");
		paymentInfo.setProductName(commonSdkPaymentCode.getProductName());
		paymentInfo.setProductId(commonSdkPaymentCode.getProductId());
		paymentInfo.setUserId(uid);
		paymentInfo.setAppId(appId);
		paymentInfo.setAppKey(appKey);
		// ext carries the charge info's callback info through the payment.
		paymentInfo.setExt(commonSdkPaymentCode.getCallBackInfo());
		paymentInfo.setZoneName(commonSdkPaymentCode.getServerName());
		paymentInfo.setZone_id(commonSdkPaymentCode.getServerId());
		paymentInfo.setLoginAccount(loginAccount);
		paymentInfo.setNickname(nickname);
		// The outcome is delivered to an ImgoPayCallback built around this adapter.
		sdk.pay(activity, paymentInfo, new ImgoPayCallback(this));

	}

	@Override
	public void submitExtendData(Activity activity,
			final CommonSdkExtendData commonSdkExtendData) {
		// Nothing is reported before login. After login, ImgoLoginReportTask runs on its own
		// thread.
		if (!TextUtils.isEmpty(uid)) {
			Thread loginReportTask = new Thread(new ImgoLoginReportTask(this,
					activity, commonSdkExtendData));
			loginReportTask.start();
		}
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo,
			CommonSdkCallBack commonSdkCallBack) {
		this.activity = activity;
		this.callBack = commonSdkCallBack;
		this.appId = PhoneInfoUtil.getAppIdSting(activity);
		this.appKey = PhoneInfoUtil.getAppkey(activity);
		sdk = HunanTVSDK.getInstance();
		// The SDK's init gives no result, so success is reported once it has run, as the LB adapter does.
		sdk.init(activity, appId, appKey);
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity,
			CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		// loginStartTime is reset on each call, and the result goes to an ImgoLoginCallback
		// holding this adapter.
		sdk.login(activity, new ImgoLoginCallback(this));
	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public void setFlowView(Activity activity, boolean isResume) {
		this.activity = activity;
		if (isResume) {
			sdk.onResume(activity);
		} else {
			sdk.onPause(activity);
		}
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// Returns true without calling the SDK.
		return true;
	}

	@Override
	public void switchAccount(Activity activity,
			CommonSdkLoginInfo commonSdkLoginInfo) {
		this.activity = activity;
		// Delegates to the SDK's own switch and, unlike login, leaves loginStartTime unchanged.
		sdk.switchAccount(activity);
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
		sdk.onDestory(activity);
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		// Returns true at once; the outcome goes to ImgoLogoutCallback.
		sdk.logout(activity, new ImgoLogoutCallback(this));
		return true;
	}

	/**
	 * Stores the account fields that pay sends and takes uid from the user's uuid. It then builds
	 * the session JSON from uuid, ticket, channel and game id, and reports success with uid as
	 * both id and name.
	 */
	void onLoginSuccess(UserInfo userInfo) {
		loginAccount = userInfo.getLoginaccount();
		nickname = userInfo.getNickname();
		uid = userInfo.getUuid();
		JSONObject json = new JSONObject();
		try {
			json.put("uuid", userInfo.getUuid());
			json.put("ticket", userInfo.getTicket());
			json.put("channel", "mango");
			json.put("game_id",
					PhoneInfoUtil.getGameId(activity));
			CommonBackLoginInfo.getInstance().setSessionData(json);
			CommonBackLoginInfo.getInstance().hasCheck = true;
			// Reached only if every put succeeds; a JSONException skips the success callback.
			CallbackUtil.loginSuccess(activity, uid, uid, channelName, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
