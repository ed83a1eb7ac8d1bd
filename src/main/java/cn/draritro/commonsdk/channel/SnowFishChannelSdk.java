/*
 * Adapts the SnowFish online SDK to the common ChannelSdk interface. init must run first: it
 * stores the callback, registers this object as the SDK's login listener and takes the shared
 * LoginSession. A login ends in onLoginSuccess, which stores the channel user id, with its braces
 * stripped, in the static userId, marks the session logged in, saves a session JSON and reports
 * success. createOrder and submitExtendData depend on that userId, and pay depends on the login
 * flag. Payments go to charge or pay depending on the amount, and their listeners report results
 * through callBack.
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
import cn.draritro.commonsdk.util.LoginSession;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SnowFish 渠道 SDK 接入
 */
public class SnowFishChannelSdk implements ChannelSdk,SFOnlineLoginListener {

	private String userName;
	/**
	 * Set each time a login starts; SnowFishReportTask subtracts it from the current time to
	 * report the elapsed seconds.
	 */
	static long startTime = 0;
	CommonSdkCallBack callBack;
	/**
	 * Static and shared with SnowFishReportTask. It stays empty until a login succeeds, and while
	 * it is empty createOrder and submitExtendData do nothing.
	 */
	static String userId;
	Activity activity;
	/**
	 * Set only in init, so the login callbacks check it for null.
	 */
	static LoginSession helper = null;
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBacks) {
		this.activity = activity;
		callBack = callBacks;
		SFOnlineHelper.onCreate(activity);
		SFOnlineHelper.setLoginListener(activity, this);
		helper = LoginSession.getInstance();
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,Activity activity) {
		LogUtil.log(userId);
		// With no logged-in user, no order is requested and the literal string "null" is returned,
		// not a null reference.
		boolean isZero = TextUtils.isEmpty(userId);
		if(isZero){
			return "null";
		}
		chargeInfo.setUid(userId);
		String orderId = null;
		String orderResult = ApiClient.getInstance(activity).createOrder(chargeInfo,
				"linyouyj");
		
		// Only a non-empty response is parsed, and only its order_id field is used, with braces
		// removed. For example, {"order_id":"{A1}"} yields A1. A missing field or malformed JSON
		// leaves orderId null.
		try {
			boolean isEmpty = !TextUtils.isEmpty(orderResult);
			if (isEmpty) {
				JSONObject json = new JSONObject(orderResult);
				boolean isHas = json.has("order_id");
				if (isHas) {
					orderId = json.getString("order_id").replace("{", "").replace("}", "");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderId;
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		startTime = System.currentTimeMillis();
		SFOnlineHelper.login(activity, "Login");
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Clears the stored user and login flag before starting a fresh login.
		if (helper != null) {
			helper.setUser(null);
			helper.setLogin(false);
		}
		login(activity, loginInfo);
	}

	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public void onLoginSuccess(SFOnlineUser user, Object ext) {
		if (helper != null) {
			helper.setUser(user);
		}
		handleLoginUser(user);
		LogUtil.log(" onLoginSuccess");
	}

	@Override
	public void onLoginFailed(String reason, Object ext) {
		LogUtil.log("demo onLoginFailed:" + reason + ", " + ext);
		CallbackUtil.loginFailed(activity,callBack,-1);
	}

	@Override
	public void onLogout(Object o) {
		LogUtil.log(" onLogout:" + o);
		if (helper != null) {
			helper.setUser(null);
			helper.setLogin(false);
		}
	}

	public void handleLoginUser(SFOnlineUser user) {
		// helper is only assigned in init, so a login callback that arrives before init fails with
		// code -1.
		if (helper == null) {
			LogUtil.log("Error, helper为null");
			CallbackUtil.loginFailed(activity,callBack,-1);
			return;
		}
		// userId is static and shared with SnowFishReportTask and createOrder; braces are stripped
		// here, but uin below encodes the raw id.
		userId = user.getChannelUserId();
		userId = userId.replace("{", "");
		userId = userId.replace("}", "");
		userName = user.getUserName();
		helper.setLogin(true);
		JSONObject jObj = new JSONObject();
		// The session JSON carries the URL-encoded raw user id and token. If a JSONException is
		// thrown, the session and hasCheck are not stored, but success is still reported below.
		try {
			jObj.put("sdk", user.getChannelId());
			jObj.put("app", user.getProductCode());
			jObj.put("uin", URLEncoder.encode(user.getChannelUserId()));
			jObj.put("sess", URLEncoder.encode(user.getToken()));
			jObj.put("channel", "linyouyj");
			jObj.put("game_id", PhoneInfoUtil.getGameId(activity));
			CommonBackLoginInfo.getInstance().setSessionData(jObj);
			CommonBackLoginInfo.getInstance().hasCheck = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CallbackUtil.loginSuccess(activity,userId,userName,"linyouyj",callBack);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Each call starts its own thread, and only after a login has set userId.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new SnowFishReportTask(
					this, activity, extendData)).start();
		}
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		SFOnlineHelper.onDestroy(activity);
	}

	@Override
	public void setFlowView(Activity activity, boolean isShow) {
		if (isShow) {
			SFOnlineHelper.onResume(activity);
		} else {
			SFOnlineHelper.onPause(activity);
		}
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		return false;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		boolean isHasLogin = LoginSession.getInstance().isLogin();
		if (!isHasLogin) {
			LogUtil.log("用户未登陆");
			return;
		}
		int amount = chargeInfo.getAmount();
		// An amount of zero or less goes through charge and a positive amount goes through pay.
		// Both send the order id from getCallBackInfo with a count of 1.
		if (amount <= 0) {
			chargeProduct(activity, chargeInfo);
		} else {
			payWithAmount(activity, chargeInfo);
		}
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		
		return false;
	}

	
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// The SDK's answer goes to SnowFishExitListener; this method itself always returns false.
		SFOnlineHelper.exit(activity, new SnowFishExitListener(this));
		return false;
	}

	private void payWithAmount(Activity activity,CommonSdkChargeInfo chargeInfo) {
		int amount = chargeInfo.getAmount();
		String productName = chargeInfo.getProductName();
		int count = 1;
		String orderID = chargeInfo.getCallBackInfo();
		String callback_url = "http://netgame.example/platform_api/linyouyj_notify.php";
		SFOnlineHelper.pay(activity, amount, productName, count,
				orderID, callback_url, new SnowFishPayListener(this,activity));
	}

	private void chargeProduct(Activity activity,
			CommonSdkChargeInfo chargeInfo) {
		String productName = chargeInfo.getProductName();
		int amount = chargeInfo.getAmount();
		int count = 1;
		String orderID = chargeInfo.getCallBackInfo();
		String callback_url = "http://netgame.example/platform_api/linyouyj_notify.php";
		SFOnlineHelper.charge(activity, productName, amount, count,
				orderID, callback_url, new SnowFishChargeListener(this,activity));
	}
	
	/**
	 * Static, so the activity's stop can be forwarded to the SDK without an instance.
	 */
	public static void stopHelper(Activity activity) {
		SFOnlineHelper.onStop(activity);
	}
}
