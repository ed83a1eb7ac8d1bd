/*
 * Adapts the 360 game SDK (Matrix) to the common ChannelSdk interface. Each action builds an
 * Intent for ContainerActivity that carries a function code and options, then hands it to Matrix
 * with a dispatcher callback. onLoginResult and onChargeResult parse the JSON results and answer
 * through the common callback. A successful login stores the token in a static field that the pay
 * and user-center intents read, so init and a login must come before those calls. Most calls also
 * refresh the shared activity field that the intents are built with.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360SDK----QihooSdkAdapter
 *
 */
public class QihooSdkAdapter implements ChannelSdk{

	Activity activity;
	/**
	 * Static, so the orientation set by init is shared by all instances and read by every intent
	 * built later.
	 */
	private static boolean landScape;
	/**
	 * Static and set only by a successful onLoginResult; it stays null until then.
	 */
	private static TokenInfo tokenInfo;
	CommonSdkCallBack callBack;
	private final String channelId = "360";
	private Handler handler;
	private IDispatcherCallback loginCallback;
	private IDispatcherCallback switchAccountCallback;
	private IDispatcherCallback exitCallback;
	/**
	 * Milliseconds since the epoch, set when login or account switch starts.
	 */
	static long loginTimestamp = 0;
	/**
	 * The handler and three callbacks are created once and reused, while pay and user center make
	 * a new callback on each call.
	 */
	public QihooSdkAdapter() {
		handler = new MessageHandler(this);
		loginCallback = new QihooLoginCallback(this);
		switchAccountCallback = new SwitchAccountDispatcherCallback(this);
		exitCallback = new QihooExitCallback( this);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack kkkCallBack) {
		this.activity = activity;
		landScape = initInfo.isLandScape();
		this.callBack = kkkCallBack;
		// Success is reported right after Matrix.init without any check of its outcome.
		Matrix.init(activity);
		// 初始化成功
		kkkCallBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void setFlowView(Activity activity, boolean isDebug) {
		this.activity = activity;
	}

	/**
	 * Identical to buildSwitchAccountIntent except for the function code.
	 */
	private Intent buildLoginIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landScape);
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString("response_type", "code");
		// 360 SDK login function code
		bundle.putInt("function_code", 257);
		Intent intent =  new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private Intent buildSwitchAccountIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landScape);
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString("response_type", "code");
		// 360 SDK switch account function code
		bundle.putInt("function_code", 258);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Only login sets this flag; switchAccount leaves it as it is.
		PhoneInfoUtil.isFirst = true;
		// Taken before the SDK screen opens, so it records when login started, not when it
		// finished.
		loginTimestamp = System.currentTimeMillis();
		Intent intent = buildLoginIntent();
		Matrix.invokeActivity(activity, intent, loginCallback);
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTimestamp = System.currentTimeMillis();
		Intent intent = buildSwitchAccountIntent();
		Matrix.invokeActivity(activity, intent, switchAccountCallback);
	}

	/**
	 * 得到用户中心数据的Intent
	 */
	private Intent buildUserCenterIntent(String qihooUserId, String accessToken) {
		Bundle bundle = new Bundle();
        bundle.putString("access_token", accessToken);
        bundle.putString("qihoo_user_id", qihooUserId);
        // 360 SDK user center function code
        bundle.putInt("function_code", 2052);
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
	}
	
	@Override
	public void onDestroy(Activity activity){
		Matrix.destroy(activity);
	}
	
	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		String qihooUserId = CommonBackLoginInfo.getInstance().userId;
		// tokenInfo is null until a login succeeds, so calling this earlier throws
		// NullPointerException.
		String accessToken = tokenInfo.getAccessToken();
		Intent intent = buildUserCenterIntent(qihooUserId, accessToken);
		// Uses Matrix.execute rather than invokeActivity, and the method returns true whatever the
		// outcome.
		Matrix.execute(activity, intent, new UserCenterDispatcherCallback(this));
		return true;
	}

	/**
	 * 构建退出intent
	 */
	private Intent buildExitIntent() {
		Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        // 360 SDK exit function code
        bundle.putInt("function_code", 2050);
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
	}
	
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		Intent intent = buildExitIntent();
		// Returns true at once; the exit result arrives later through exitCallback.
		Matrix.invokeActivity(activity, intent, exitCallback);
		return true;
	}

	protected void onLoginResult(String msg) {
		// Stamped before parsing, so it is set even when the JSON is bad or errno is not zero.
		CommonBackLoginInfo.getInstance().timestamp = System.currentTimeMillis() + "";
		try {
			JSONObject jsonObj = new JSONObject(msg);
			// getInt throws if errno is missing; the outer catch only prints the error, so the
			// caller gets no login callback at all.
			int errno = jsonObj.getInt("errno");
			// 用户登录成功
			if (errno == 0) {
				// Replaces the static token that the pay and user-center intents read.
				tokenInfo = TokenInfo.pareJson(jsonObj.optString("data"));
				JSONObject json = new JSONObject();
				try {
					json.put("access_token", tokenInfo.getAccessToken());
					json.put("channel", channelId);
					json.put("game_id", PhoneInfoUtil.getGameId(activity));
					// Session data takes the form {"access_token": token, "channel": "360",
					// "game_id": id}.
					CommonBackLoginInfo.getInstance().setSessionData(json);
					CommonBackLoginInfo.getInstance().hasCheck = true;
				} catch (JSONException e) {
					// A JSON error here is only printed, and login success is still reported
					// below.
					e.printStackTrace();
				}
				// 登录成功
				CallbackUtil.loginSuccess(activity, "", "", channelId, callBack, handler);
			} else {
				// 登录失败
				notifyCallback(-1);
			}
		} catch (JSONException e) {
			// Bad login JSON is printed, and neither success nor failure reaches the caller.
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports a login failure with the given code through the common callback.
	 */
	protected void notifyCallback(int code){
		CallbackUtil.loginFailed(activity, callBack, code);
	}

	/************************* create order about ********************************/
	
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, final Activity activity) {
		// Result is the string "null" when no user is logged in, stays null when the reply is
		// empty, has no order_id or is bad JSON, and otherwise holds the order id.
		String result = null;
		if(TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)){
			result = "null";
		}else{
			chargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
			// The order id comes back from this call, so the caller's thread waits for the server.
			String json = ApiClient.getInstance(activity).createOrder(chargeInfo, channelId);
	         try {
				if (!TextUtils.isEmpty(json)) {
					JSONObject jsonObj = new JSONObject(json);
					if(jsonObj.has("order_id")){
						result = jsonObj.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}	
		}
		return result;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// buildPayIntent reads tokenInfo, so pay before a successful login throws
		// NullPointerException.
		Intent intent = buildPayIntent(chargeInfo);
		Matrix.invokeActivity(activity, intent, new DispatcherCallback(this));
	}
	
	
	/**
	 * 构建支付intent
	 */
	protected Intent buildPayIntent(CommonSdkChargeInfo chargeInfo) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landScape);
		bundle.putString("access_token", tokenInfo.getAccessToken());
		bundle.putString("qihoo_user_id", CommonBackLoginInfo.getInstance().userId);
		// Numbers become strings by appending "", so an amount of 6 is sent as "6".
		bundle.putString("amount", chargeInfo.getAmount() + "");
		bundle.putString("rate", chargeInfo.getRate() + "");
		bundle.putString("product_name", chargeInfo.getProductName());
		bundle.putString("product_id", chargeInfo.getProductId());
		bundle.putString("notify_uri", "http://pay.example/platform_api/?channel=360&ac=notify");
		bundle.putString("app_name", PhoneInfoUtil.getGameName(activity));
		bundle.putString("app_user_name", chargeInfo.getRoleName());
		bundle.putString("app_user_id", chargeInfo.getRoleId());
		bundle.putString("app_ext_1", chargeInfo.getCallBackInfo());
		bundle.putString("app_order_id", chargeInfo.getOrderId());
		Intent intent = new Intent(activity, ContainerActivity.class);
		// 360 SDK direct pay function code
		intent.putExtra("function_code", 1025);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Sends one chargeOnFinish for each message that parses, while bad JSON or a missing
	 * error_code sends nothing.
	 */
	public void onChargeResult(String msgString) {
		try {
			JSONObject json = new JSONObject(msgString);
			int errorCode = json.getInt("error_code");
			CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
			// Codes 1 and -1 map to status -1 and codes 0 and -2 to status 0. Any other code
			// leaves chargeInfo at its defaults, and that result is still reported.
			switch (errorCode) {
			case 1:
			case -1:
				chargeInfo.statusCode = -1;
				chargeInfo.desc = "充值流程未完成";
				break;
			case 0:
			case -2:
				chargeInfo.statusCode = 0;
				chargeInfo.desc = "充值流程完成";
				break;
			default:
				break;
			}

			// 充值回调
			callBack.chargeOnFinish(chargeInfo.toString(), chargeInfo.statusCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		// No account center is offered through this channel.
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		// Logout is not offered here; the method only stores the activity and returns false.
		return false;
	}

	@Override
	public void setDebugMode(boolean isDebug) {
		// Sets the process-wide LogUtil flag, which applies to every class that logs through it.
		if(isDebug){
			LogUtil.isDebug = true;
		}else{
			LogUtil.isDebug = false;
		}
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Data is sent only once a user id exists, and each call starts a new thread for the task.
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
			new Thread(new QihooExtendDataTask(this, activity, extendData)).start();
		}
	}

}
