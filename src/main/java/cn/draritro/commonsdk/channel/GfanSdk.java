/*
 * Adapts the Gfan channel SDK to the common ChannelSdk interface. init only stores the activity
 * and callback and reports the result at once. login hands control to Gfan.login, and
 * GfanLoginListener calls back into handleLoginResult or notifyLoginFail. A successful login fills
 * the static sUserId, which createOrder needs before it asks the server for an order id. pay then
 * starts Gfan.pay with a GfanPayListener that reports through callBack.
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

import com.mappn.sdk.Gfan;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机锋sdk
 * 
 */
public class GfanSdk implements ChannelSdk {

	/**
	 * Set in init; GfanPayListener and notifyLoginFail report through it.
	 */
	CommonSdkCallBack callBack;
	private Activity activity;

	/**
	 * Reset to the current time on each login, including switchAccount.
	 */
	static long sLoginStartTime = 0;
	/**
	 * Stays empty until a login succeeds, and while it is empty createOrder sends no order
	 * request.
	 */
	public static String sUserId = "";

	void notifyLoginFail(int statusCode) {
		CallbackUtil.loginFailed(activity, callBack, statusCode);
	}

	public static void initGfan(Activity activity, InitControl.Listener listener) {
		LogUtil.log("机锋初始化,弹出闪屏");
		Gfan.init(activity, listener);
	}

	/**
	 * 处理登陆结果
	 * 
	 * @param loginResult
	 */
	void handleLoginResult(final LoginResult loginResult) {

		// 会话数据
		JSONObject jsonObject = new JSONObject();
		try {
			// Saved before the session data is built, so sUserId is set even if a later put
			// throws.
			sUserId = loginResult.getUserId();
			jsonObject.put("token", loginResult.getToken());
			jsonObject.put("channel", "gfan");
			jsonObject.put("game_id", PhoneInfoUtil.getGameId(activity));
			CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
			CommonBackLoginInfo.getInstance().hasCheck = true;


			// Appending "" turns a null id or name into the text "null". The success callback sits
			// inside the try, so a JSONException skips it.
			CallbackUtil.loginSuccess(activity, loginResult.getUserId()+"", loginResult.getUserName()+"", "gfan", callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public String createOrder(final CommonSdkChargeInfo params, Activity activity) {
		String result = null;

		if (TextUtils.isEmpty(sUserId)) {
			// The literal text "null" marks a missing login. A real null is returned when the
			// server reply is empty, has no order_id or is not valid JSON.
			result = "null";

		} else {
			// 请求订单
			params.setUid(sUserId);
			String jsonStr = ApiClient.getInstance(activity).createOrder(params, "gfan");

			try {
				if (!TextUtils.isEmpty(jsonStr)) {
					JSONObject jsonObject = new JSONObject(jsonStr);
					if (jsonObject.has("order_id")) {
						result = jsonObject.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return result;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo params) {
		this.activity = activity;
		// Integer division drops the remainder: an amount of 1005 becomes 100.
		int amount = params.getAmount() / 10;

		String productName = params.getProductName();

		String productDesc = params.getDes();
		// The product name stands in as the description when none is given.
		if (TextUtils.isEmpty(productDesc)) {
			productDesc = productName;
		}

		Gfan.pay(activity, params.getOrderId()/* 订单号 */, amount,
		productName, productDesc, null, // 扩展信息
				new GfanPayListener(this));
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// The extend data is submitted on a new thread, so this method returns at once.
		new Thread(new GfanExtendDataTask(this, extendData,activity)).start();
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo params, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

		if(params==null)
		{
            // Only a null params counts as failure; none of its fields are checked.
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
		}
		else{
		callBack.initOnFinish("初始化成功", 0);
		}
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo params) {
		this.activity = activity;
		
		PhoneInfoUtil.isFirst = true;

		sLoginStartTime = System.currentTimeMillis();
		
		Gfan.login(activity, new GfanLoginListener(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo params) {
		this.activity = activity;
		login(activity, params);
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	// 机锋不用管下面的方法
	@Override
	public void setFlowView(Activity activity, boolean visible) {
		this.activity = activity;

	}

	// 机锋不用管下面的方法
	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;

		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;

		return false;
	}

	// 机锋不用管下面的方法
	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;

	}

	@Override
	public void setDebugMode(boolean debug) {
	}

}
