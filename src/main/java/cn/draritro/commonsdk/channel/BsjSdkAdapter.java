/*
 * Adapts the Bsj SDK to the common ChannelSdk interface. Login records the start time and opens
 * the SDK's login window, whose callback sets the static user id. Order creation, pay and
 * extend-data submission all depend on that id. Pay stores the charge info and sends an order
 * request that a separate callback answers, and most methods store the latest Activity in a field
 * the callbacks read.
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

import com.benshouji.fulibaoandroidsdk.Api;
import com.benshouji.fulibaoandroidsdk.FulibaoSdk;
import com.benshouji.fulibaoandroidsdk.MsgCpOrderRequest;
import com.benshouji.fulibaoandroidsdk.MsgCpOrderResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class BsjSdkAdapter implements ChannelSdk {
	private final String channel = "bsj";
	Activity activity;
	CommonSdkCallBack callback;
	/**
	 * Static and shared with the login callback and the extend-data task; it stays null until a
	 * login succeeds.
	 */
	static String userId;
	String token;
	/**
	 * Set at each login; the extend-data task subtracts it from the current time.
	 */
	static long loginStartTime = 0;

	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity activity) {
		LogUtil.log(userId);
		// With no logged-in user this returns the literal string "null", not a null reference.
		if (TextUtils.isEmpty(userId)) {
			return "null";
		}
		info.setUid(userId);
		String result = ApiClient.getInstance(activity).createOrder(info, channel);
		String order_id = null;
		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject json = new JSONObject(result);
				if (json.has("order_id"))
					order_id = json.getString("order_id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null when the response is empty or unparsable, or when it has no order_id.
		return order_id;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		this.chargeInfo = chargeInfo;
		MsgCpOrderRequest msg = new MsgCpOrderRequest();
		msg.sdkuid = userId;
		// Stays 1 when the server id is not an integer.
		int serverid = 1;
		try {
			serverid = Integer.parseInt(chargeInfo.getServerId());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		msg.serverid = serverid;
		// The item id and count are fixed at 1 for every order.
		msg.itemid = 1;
		msg.itemcount = 1;
		msg.amount = chargeInfo.getAmount() / 100;
		Api.requestSeq(activity, new BsjOrderCallback(this),
				MsgCpOrderResponse.class, msg);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Role data is reported only after a login has set the user id.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new BsjExtendDataTask(this, activity, data)).start();
		}
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo info,
			CommonSdkCallBack callback) {
		this.activity = activity;
		this.callback = callback;
		// Reports success at once; the Bsj SDK itself is not called here.
		this.callback.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		LogUtil.log("登陆开始--");
		FulibaoSdk.showLoginWindow(activity, new BsjLoginCallback(this));
	}

	@Override
	public void setFlowView(Activity activity, boolean msgCache) {
		this.activity = activity;
	}

	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public boolean isAccountCenterSupported(Activity act) {
		activity = act;
		return false;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		// Switching accounts just reruns login, which resets the start time and reopens the login
		// window.
		login(activity, info);
	}

	@Override
	public boolean isRealNameSupported(Activity act) {
		activity = act;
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
	public boolean logout(Activity activity) {
		this.activity = activity;
		FulibaoSdk.logoff(activity);
		return true;
	}

	CommonSdkChargeInfo chargeInfo;

}
