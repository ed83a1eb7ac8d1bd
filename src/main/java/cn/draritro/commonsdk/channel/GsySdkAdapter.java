/*
 * Connects the common ChannelSdk calls to GSYSDK. init must come first: it keeps the activity and
 * callback, starts GSYSDK and registers the four listeners that later read this adapter's fields.
 * A login sets startTime, and GsyHandler fills the static userId that createOrder,
 * submitExtendData and the float methods check. pay keeps the charge info; GSY then reports its
 * order number and the Alipay result, and a success sends the payment to the server from
 * GsyPayRunnable. Most methods also overwrite activity, which the listeners use.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.release.sdk.listener.GSYAlipayResultListener;
import com.release.sdk.listener.GSYLoginOutListener;
import com.release.sdk.listener.GSYOrderNoListener;
import com.release.sdk.listener.GsyLoginListener;
import com.release.sdk.publicUtils.GSYSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class GsySdkAdapter implements ChannelSdk {

	private final String channelName = "gsy";
	
	//当前登录的用户id
	static String userId;
	
	/**
	 * Login time in milliseconds; extend-data reports send the seconds since it, e.g. 90500 ms
	 * later gives 90.
	 */
	static long startTime = 0;

	/**
	 * GSY's order number, set by GsyOrderNoListenerImpl and read when the payment is reported.
	 */
	String orderId;

	Activity activity;

	/**
	 * Set only in init; the listeners report through it.
	 */
	CommonSdkCallBack callBack;
	
	/**
	 * Charge of the latest pay call, read by GsyPayRunnable.
	 */
	CommonSdkChargeInfo chargeInfo;

	Handler handler;

	public GsySdkAdapter() {
		// Handler() binds to the constructing thread's looper, where GsyHandler then finishes
		// logins.
		handler = new GsyHandler(this);
	}

	public static void preloadSdk(Activity act) {
	}

	@Override
	public void setDebugMode(boolean debugMode) {
	}

	public static void closeFloatIfLoggedIn(Activity activity) {
		if (!TextUtils.isEmpty(userId)) {
			// 关闭gsysdk提供的悬浮窗
			GSYSDK.getInstance().closeFloatForce(activity);
		}
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String orderId = null;
		LogUtil.log(userId);
		// Without a login the literal string "null" is returned; an empty or unparsable reply, or
		// one without order_id, gives null.
		if (TextUtils.isEmpty(userId)) {
			orderId = "null";
		} else {
			// 提交用户信息给后台
			chargeInfo.setUid(userId);
			String orderJson = ApiClient.getInstance(activity).createOrder(chargeInfo, channelName);
			try {
				if (!TextUtils.isEmpty(orderJson)) {
					JSONObject json = new JSONObject(orderJson);
					if (json.has("order_id")) {
						orderId = json.getString("order_id");
					}
				}
			} catch (JSONException e) {
                e.printStackTrace();
			}
		}
		return orderId;
	}

	public void registerCallbacks() {
		GSYSDK.getInstance().setOnLoginListener(new GsyLoginListenerImpl(this));
		GSYSDK.getInstance().setOnLoginOutListener(new GsyLoginOutListenerImpl(this));
		GSYSDK.getInstance().setOnGetOrderNoListener(new GsyOrderNoListenerImpl(this));
		GSYSDK.getInstance().setOnAlipayResultListener(new GsyAlipayResultListenerImpl(this));
	}

	@Override
	public void pay(final Activity activity, final CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		this.chargeInfo = chargeInfo;
		String attachStr = (chargeInfo.getAmount()/100) * chargeInfo.getRate() + "" + chargeInfo.getProductName();
		// proxyPay gets the amount divided by 100 and the game's order id; the result arrives
		// through the registered listeners.
		GSYSDK.getInstance().proxyPay(activity, chargeInfo.getAmount() / 100, chargeInfo.getProductName(), attachStr, chargeInfo.getServerId(), chargeInfo.getOrderId());
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// 是否已登陆
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		// The report runs on a new thread so the caller does not wait on it.
		new Thread(new GsyExtendDataRunnable(this, activity, extendData)).start();
	}

	@Override
	public void init(final Activity context, CommonSdkInitInfo initInfo, final CommonSdkCallBack callBack) {
		this.activity = context;
		this.callBack = callBack;
		
		GSYSDK.getInstance().initSDK(context, "", "", "");
		registerCallbacks();
        this.callBack.initOnFinish("初始化成功", 0);
		
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		startTime = System.currentTimeMillis();
		GSYSDK.getInstance().showLogin(activity);
	}

	// 已登录且要求可见时显示Float
	@Override
	public void setFlowView(Activity activity, boolean visable) {
		this.activity = activity;
		if (!TextUtils.isEmpty(userId) && visable) {
			GSYSDK.getInstance().showFloatForce(activity);
		}
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return true;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching reuses login, so startTime restarts.
		login(activity, loginInfo);
	}

	@Override
	public boolean exit(Activity activity) {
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
		GSYSDK.getInstance().closeFloat();
	}

	@Override
	public boolean logout(Activity activity) {
		//登出
		GSYSDK.getInstance().loginOut(activity);
		// Returns at once; the logout outcome arrives through GsyLoginOutListenerImpl.
		return true;
	}

	public void reportPayToService(Activity activity) {
		new Thread(new GsyPayRunnable(this, activity)).start();
	}
}
