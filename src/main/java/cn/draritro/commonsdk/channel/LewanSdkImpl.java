/*
 * Adapts the Lewan SDK to the common ChannelSdk interface. init registers the app id, and login
 * opens the Lewan login view, whose listener fills userId, code, registTime, password and
 * channelId. Later calls such as pay, createOrder, setFlowView and submitExtendData read those
 * fields. Most entry points store the given Activity first so that listeners and tasks can reach
 * it through this object. Results go back to the game through the CommonSdkCallBack captured in
 * init, by way of listener classes that hold a reference to this instance.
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
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.PromptManager;
import com.lewanduo.sdk.util.RoundView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LewanSdkImpl implements ChannelSdk {

	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Static so that LoginRoleReportTask can subtract it to get the seconds since the last login;
	 * set in login.
	 */
	static long loginStartTime = 0;
	String channelId;
	/**
	 * Null or empty means no user is logged in; createOrder and setFlowView check this before
	 * acting.
	 */
	String userId = null;
	String code = null;
	String registTime = null;
	String password;
	private String verifyUrl = "http://lewanduo.com/mobile/user/verifyToken.html";

	/**
	 * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
	 * that constructs this object.
	 */
	private Handler handler = new TokenVerifyHandler(LewanSdkImpl.this);

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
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

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// callBack is set only here, and the listeners created later report through it; an app id
		// of 0 is treated as missing configuration.
		if (initInfo == null) {
			callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
		} else if (PhoneInfoUtil.getAppId(activity) == 0) {
			callBack.initOnFinish("初始化失败,参数为空", -1);
		} else {
			final HashMap<String, String> gameInfoMap = new HashMap<String, String>();
			gameInfoMap.put("app_id",
					PhoneInfoUtil.getAppId(activity) + "");
			LwService.getInstance().init(activity, gameInfoMap);
			callBack.initOnFinish("初始化成功", 0);
		}

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Resets the start time used for the seconds-since-login value sent with role reports.
		PhoneInfoUtil.isFirst = true;
		loginStartTime = System.currentTimeMillis();
		LogUtil.log("登陆开始");
		LwService.getInstance().goToLogin(new LoginStateListener(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		new Thread(new LoginRoleReportTask(this, extendData,
				activity)).start();
	}

	@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		final HashMap ordInfoMap = new HashMap();
		ordInfoMap.put("app_id",
				PhoneInfoUtil.getAppId(activity) + "");
		// code and registTime come from the last successful login and are null before one.
		ordInfoMap.put("code", this.code);
		ordInfoMap.put("rolename", chargeInfo.getRoleName());
		ordInfoMap.put("serverId", chargeInfo.getServerId());
		ordInfoMap.put("expandMsg", PhoneInfoUtil.getAppId(activity)
				+ "");
		ordInfoMap.put("gamePrivateKey",
				PhoneInfoUtil.getGamePrivateKey(LewanSdkImpl.this.activity)
						+ "");
		ordInfoMap.put("lewanPublicKey",
				PhoneInfoUtil.getGamePublicKey(LewanSdkImpl.this.activity)
						+ "");
		ordInfoMap.put("gameUserCreateTime", this.registTime);
		ordInfoMap.put("gameProductName", chargeInfo.getProductName());
		ordInfoMap.put("gameBackUrl", ("http://platform.example/platform_api/?channel=lewan&ac=notify&game_id="+PhoneInfoUtil.getGameId(activity)));
		ordInfoMap.put("testOrOk", "ok");
		// A zero amount is sent as 0 with mode "0"; any other amount is divided by 100 with mode
		// "1", so 600 is sent as 6.
		if((chargeInfo.getAmount()==0)){
			ordInfoMap.put("gamePayMod", "0");
			ordInfoMap.put("gamePayMoney", chargeInfo.getAmount());
		}else{
			ordInfoMap.put("gamePayMod", "1");
			ordInfoMap.put("gamePayMoney", chargeInfo.getAmount()/100);
		}
		ordInfoMap.put("gameOrderId", chargeInfo.getOrderId());
		// The log copy drops the private key so it is not written to the log, while the original
		// map still carries it to the SDK.
		HashMap logInfoMap = new HashMap(ordInfoMap);
		logInfoMap.remove("gamePrivateKey");
		LogUtil.log("LwService.getInstance().goToYBALPay"+logInfoMap);
		LwService.getInstance().goToYBALPay(ordInfoMap,new LewanPayCallback(this));
	}

	@SuppressWarnings("deprecation")
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Without a logged-in user this returns the literal string "null", not a null reference.
		if (TextUtils.isEmpty(this.userId)) {
			return "null";
		}
		chargeInfo.setUid(this.userId);
		String result = ApiClient.getInstance(activity).createOrder(chargeInfo,
				"lewan");
		try {
			// Returns order_id from the server's JSON reply; an empty reply, a reply without
			// order_id, or JSON that fails to parse all give null.
			if (!TextUtils.isEmpty(result)) {
				JSONObject jresult = new JSONObject(result);
				if (jresult.has("order_id")) {
					return jresult.getString("order_id");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public void setFlowView(Activity activity, boolean visible) {
		this.activity = activity;
		// The floating icon is shown or hidden only after login.
		if (TextUtils.isEmpty(this.userId)) {
			return;
		}
		// 是否显示浮标
		if (visible) {
			RoundView.getInstance(activity).showRoundView();
		} else {
			RoundView.getInstance(activity).dismissRoundView();
		}
	}

	@Override
	public void onDestroy(Activity context) {
		this.activity = context;
		RoundView.getInstance(context).removeView();
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// Returns true at once; the player's choice arrives later through ExitDialogListener.
		PromptManager.showExitSystem(LewanSdkImpl.this.activity, new ExitDialogListener(this));
		return true;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching account reruns the whole login flow, which overwrites the stored user fields
		// on success.
		this.login(activity, loginInfo);
	}

	/**
	 * Reports a login failure with the given code; TokenVerifyHandler calls this on each failed
	 * verification.
	 */
	void notifyCallBack(int code) {
		CallbackUtil.loginFailed(activity, callBack, code);
	}


}
