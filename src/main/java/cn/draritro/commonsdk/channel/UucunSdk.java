/*
 * Adapts the channel's passport and payment libraries to the common ChannelSdk interface. init
 * must succeed before pay, because it loads the key pair that startPay reads. login opens the
 * passport and hands control to UucunLoginCallback. That callback fills the static userId and the
 * instance nickname and pay id, which createOrder, submitExtendData and startPay then rely on.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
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

import com.blocks.thirdpay.AppConnect;
import com.blocks.thirdpay.FeeCallBack;
import com.loft.thirdsdk.action.UUCUNAction;
import com.uucun.android.passport.openApi.SdkOpenApi;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UucunSdk implements ChannelSdk {
	// 登录信息
	static String userId;
	/**
	 * Set when login starts, not when it completes. It is the base for elapsed-time reports and
	 * for the pay timestamp.
	 */
	static long loginTime;
	Activity activity;
	CommonSdkCallBack callBack;
	String nickName;
	String payPassId;

	private final String channel = "uucun";

	/**
	 * Filled in init. Index 0 is used for activation and pay; index 1 is used only in the action
	 * init in startPay.
	 */
	private String[] uucunKeys;

	public UucunSdk() {
		payPassId = "";
	}

	public static void initSdk(Application application) {
		SdkOpenApi.initSdk(application);
	}

	public static void initContext(Context context) {
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo channelConfig,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		this.uucunKeys = PhoneInfoUtil.getUUCunKey(activity);
		// 检测参数
		if (uucunKeys == null) {
			callBack.initOnFinish("参数为空", -1);
			return;
		}
		SdkOpenApi.sdkStart();
		AppConnect.getInstance(activity).sendActivation(uucunKeys[0]);
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Recorded before the passport opens, so switchAccount also resets the elapsed-time base.
		loginTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		SdkOpenApi.openPassportSdk(this.activity, new UucunLoginCallback(this,
				activity));
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		startPay(activity, chargeInfo);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String orderId = null;
		// With no logged-in user this returns the literal text "null". An empty server reply
		// returns a real null, and so does a reply that lacks order_id.
		if (TextUtils.isEmpty(userId)) {
			return "null";
		}
		chargeInfo.setUid(userId);
		LogUtil.log("充值json" + userId);
		String callBackJson = ApiClient.getInstance(activity).createOrder(chargeInfo, channel);

		LogUtil.log("充值json" + callBackJson);
		try {
			if (TextUtils.isEmpty(callBackJson)) {
				return null;
			}
			JSONObject jsonobject = new JSONObject(callBackJson);

			if (jsonobject.has("order_id")) {
				orderId = jsonobject.getString("order_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderId;
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(userId)) {
			// Sends nothing before login, and the report runs off the calling thread.
			new Thread(new UucunExtendDataTask(this, activity, extendData)).start();
		}
	}

	@Override
	public void setFlowView(final Activity activity, boolean isVisable) {
		this.activity = activity;
		LogUtil.log("图标显示");
		if (isVisable) {
			LogUtil.log("图标显示2");
			// Asking to show the button has no effect while logged out.
			if (SdkOpenApi.isLogined()) {
				LogUtil.log("图标显示3");
				SdkOpenApi.restoreFloatState();
			}
		} else {
			LogUtil.log("图标显示4");
			SdkOpenApi.hideFloatButton(false);
		}
	}

	@Override
	public void switchAccount(Activity activity, final CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching is a fresh login, so the same login callback handles the new account.
		login(activity, loginInfo);
	}

	@Override
	public void setDebugMode(boolean logEnabled) {
		if (logEnabled) {
			LogUtil.isDebug = true;
		} else {
			LogUtil.isDebug = false;
		}
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public boolean exit(Activity activity) {
		return false;
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * 开始支付
	 */
	protected void startPay(final Activity activity,
			CommonSdkChargeInfo chargeInfo) {
		UUCUNAction.initAction(activity, uucunKeys[0], uucunKeys[1]);

		String orderId = chargeInfo.getOrderId(); // 游戏服务器上的订单号
		String paKey = "YOUR_PAY_KEY"; // 组包用秘钥
		String payMoney = chargeInfo.getAmount() + ""; // 充值金额
		String notify = "http://notify.example/platform_api/uucun_notify.php"; // 游戏服务器通知到账的网址
		String returnUrl = null; // 充值成功后跳转的链接地址
		// This value is passed to pay through Integer.valueOf, so the rate must render as a whole
		// number.
		String gold = chargeInfo.getRate() + "";
		String productName = chargeInfo.getProductName(); // 游戏道具
		String gameNane = PhoneInfoUtil.getGameName(activity);
		String notifyExplain = "1";
		String discount = "10002";
		// hh is the 12-hour clock with no AM/PM marker, so a login at 14:05:09 ends in 020509.
		String getTime = new SimpleDateFormat("yyyyMMddhhmmss")
				.format(new Date(loginTime)); // 获取用户登陆时间
		LogUtil.log("--时间--" + getTime);
		AppConnect.getInstance(activity).pay(orderId, uucunKeys[0], paKey,
				payMoney, notify, returnUrl, Integer.valueOf(gold),
				productName, gameNane, Integer.valueOf(notifyExplain),
				discount, getTime, null, createPayCallback(), payPassId, userId); // 调用支付方法
	}

	/**
	 * A new callback is made for each payment, so no state carries over between orders.
	 */
	private FeeCallBack createPayCallback() {
		return new UucunPayCallback(this);
	}
}
