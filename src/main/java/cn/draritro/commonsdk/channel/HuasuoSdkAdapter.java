/*
 * Connects the common ChannelSdk calls to NiuSDKManager. init keeps the activity and callback and
 * sets the app id and key; login sets startTime and hands a NiuLoginListener this adapter, and
 * HuasuoHandler reports the login outcome from the shared static userId and the orderId field.
 * createOrder and submitExtendData do nothing server-side until userId is set, and pay hands the
 * charge to niuPay with a NiuPayListener.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.NiuSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华硕SDK
 */
public class HuasuoSdkAdapter implements ChannelSdk {
	/**
	 * Non-final and protected: any value other than "huasuo" switches init to the three-argument
	 * initialAppInfo, and the value also labels orders and reports.
	 */
	protected String channelName = "huasuo";

	//当前登录的用户id
	static String userId;

	/**
	 * Login time in milliseconds, set by login and read by HuasuoExtendDataRunnable.
	 */
	static long startTime = 0;

	String orderId;

	Activity activity;
	CommonSdkCallBack callBack;

	Handler handler;

	public HuasuoSdkAdapter() {
		// Handler() binds to the constructing thread's looper, where HuasuoHandler runs.
		handler = new HuasuoHandler(this);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String orderId = null;
		LogUtil.log(userId);
		// Without a login the literal string "null" is returned; an empty or unparsable reply, or
		// one lacking order_id, gives null.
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

	@Override
	public void pay(final Activity activity, final CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		NiuOrderInfo orderInfo = new NiuOrderInfo();
		orderInfo.setItemName(chargeInfo.getProductName());//道具名称
		orderInfo.setItemCode("");//道具编码
		orderInfo.setItemCount(1);//道具数量
		// The charge amount divided by 10 is sent as the total, e.g. 600 gives 60; the item count
		// is fixed at 1.
		orderInfo.setValue(chargeInfo.getAmount() / 10);//道具总价格
		orderInfo.setCpOrderId(chargeInfo.getOrderId());//游戏厂商订单号
		orderInfo.setExInfo(chargeInfo.getCallBackInfo());// 透传参数
		//支付接口
		NiuSDKManager.getInstance().niuPay(activity, orderInfo, new NiuPayListener(this));
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		// Skipped until a user is logged in; the report runs on a new thread.
		new Thread(new HuasuoExtendDataRunnable(this, activity, extendData)).start();
	}

	@Override
	public void init(final Activity context, CommonSdkInitInfo initInfo, final CommonSdkCallBack callBack) {
		this.activity = context;
		this.callBack = callBack;
		//初始化sdk相关接口
		NiuSDKManager manager = NiuSDKManager.init(context);
		if(channelName.equals("huasuo")) {
			//游戏APPID，游戏APPKEY
			manager.initialAppInfo(PhoneInfoUtil.getAppId(context), PhoneInfoUtil.getAppkey(context));
		} else {
			//游戏APPID，游戏APPKEY
			manager.initialAppInfo(PhoneInfoUtil.getAppId(context), PhoneInfoUtil.getAppkey(context), 30004);
		}
		// Success is reported once the app info is set.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		startTime = System.currentTimeMillis();
		NiuSDKManager.getInstance().niuLogin(activity, new NiuLoginListener(this));
	}

	@Override
	public void setFlowView(Activity activity, boolean visible) {
		this.activity = activity;
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching reuses login, which resets startTime.
		login(activity, loginInfo);
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		// Returns true without calling the SDK.
		return true;
	}

	@Override
	public void setDebugMode(boolean debugMode) {

	}

}
