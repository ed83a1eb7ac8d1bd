/*
 * Adapts the common ChannelSdk interface to SdkCenterManger. init builds a KkkinitInfo from the
 * init info and device data, starts the SDK, reports success at once and registers a PayReceiver.
 * The uid is a public static; when it is empty it is looked up from the SDK and then from the
 * value saved in default SharedPreferences, which onDestroy blanks. pay saves the charge before
 * startPay runs, because startPay reads isOnlyNeedPay from that saved field.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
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
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeKSdk implements ChannelSdk{
	private final String channelCode = "3k";
	public static  String uid = "";
	Activity  activity;
	static CommonSdkCallBack callback;
	private LoginCallBack loginCallback = new LoginListener(this);
	private int payInProgress;
	/**
	 * The latest charge passed to pay; startPay reads its isOnlyNeedPay flag.
	 */
	private CommonSdkChargeInfo chargeInfo;
	private PayReceiver receiver;
	static long loginTime = 0;
	
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,Activity act) {
		// Pay-only charges skip the uid lookup and keep whatever uid they already carry.
		if (!chargeInfo.isOnlyNeedPay()) {
			// The lookup order is the static uid, then the SDK's uid, then the value saved under
			// 3k_uid. If all are empty, the text null is returned.
			if (TextUtils.isEmpty(uid)) {
				uid = SdkCenterManger.getInstance().getUid();
			}
			if(TextUtils.isEmpty(uid)){
				SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
				uid =  sharedPreferences.getString(channelCode + "_uid", "");
			}
			if (TextUtils.isEmpty(uid)) {
				return "null";
			}
			chargeInfo.setUid(uid);
		}
		// A Java null is returned if the reply is empty, unparsable or has no order_id.
		String jsonStr = ApiClient.getInstance(act).createOrder(chargeInfo, channelCode);
		String orderId = null;
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				if (jsonObject.has("order_id")) {
					orderId = jsonObject.getString("order_id");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}
	
	
	void notifyResult(int result){
		// Reports through the login-failure path with the given code, using the activity and
		// callback kept from earlier calls.
		CallbackUtil.loginFailed(activity, callback, result);
	}
	
	@Override
	public void pay(Activity act,CommonSdkChargeInfo chargeInfo) {
		activity = act;
		this.chargeInfo = chargeInfo;
		
		LogUtil.log("3k pay");
		if (payInProgress == 0) {
			startPay(act, chargeInfo);
		}
	}

	@Override
	public void submitExtendData(Activity act,CommonSdkExtendData extendData) {
		// Extend data is sent only once a uid is known, and the task runs on its own thread.
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new ThreeKExtendDataTask(this,act,extendData)).start();
		}
	}

	@Override
	public void init(Activity act,CommonSdkInitInfo init ,CommonSdkCallBack cb){
		this.activity = act;
		callback = cb;
		KkkinitInfo kkkinitInfo = new KkkinitInfo();
		int ok3 =init.getFromId3k();
		// A from id of -1 means unset, so the channel id from PhoneInfoUtil is used instead.
		if (ok3 != -1) {
			kkkinitInfo.setFromId(init.getFromId3k()+"");	
		}else {
			int chanleId = PhoneInfoUtil.getChanleId(act);
			kkkinitInfo.setFromId(chanleId+"");
		}
		LogUtil.log("chanleId "  + kkkinitInfo.getFromId());
		boolean debug = init.isDebug();
		// This also sets LogUtil.isDebug, so logging follows the init flag.
		setDebugMode(debug);
		int appId2 = PhoneInfoUtil.getAppId(act);
		kkkinitInfo.setGameId(appId2+"");
		boolean landScape = init.isLandScape();
		kkkinitInfo.setLandS(landScape);
		initSdkCenter(act, init, kkkinitInfo);
		
		// Success is reported as soon as SdkCenterManger.init returns, without waiting for any SDK
		// result.
		cb.initOnFinish("初始化成功", 0);
		receiver = new PayReceiver(this);
		// The receiver listens for user-change and pay broadcasts. It must be unregistered in
		// onDestroy() with the same activity.
		IntentFilter  filter = new IntentFilter("cn.draritro.change.user");
		filter.addAction("cn.draritro.sdk.pay.action");
		act.registerReceiver(receiver, filter);
	}
	
	// 根据悬浮窗位置计算坐标
	private void initSdkCenter(Activity act, CommonSdkInitInfo init,
			KkkinitInfo kkkinitInfo) {
		int x = 0 ;int y = 0;
		// Index 0 is used as the x extent and index 1 as the y extent. For example, location 4
		// with an array of 1920 and 1080 gives x 1920 and y 540, and unknown locations keep 0,0.
		int[] heigthAndWeigth = PhoneInfoUtil.getHeigthAndWeigth(act);
		int location = init.getLocation();
		switch (location) {
		case 0:
			x = 0;
			y = 0;
			break;
		case 1:
			y = heigthAndWeigth[1];
			y = y/2;
			break;
		case 2:
			y = heigthAndWeigth[1];
			break;
		case 3:
			x = heigthAndWeigth[0];
			x = heigthAndWeigth[0];
			break;
		case 4:
			x = heigthAndWeigth[0];
			y = heigthAndWeigth[1] / 2;
			break;
		case 5:
			x = heigthAndWeigth[0];
			y = heigthAndWeigth[1];
			break;
		case 6:
			x = heigthAndWeigth[0] / 2;
			y = 0;
			break;
		case 7:
			x = heigthAndWeigth[0] / 2;
			y = heigthAndWeigth[1];
			break;
		default:
			break;
		}
		kkkinitInfo.setxLocation(x);
		kkkinitInfo.setyLocation(y);
		SdkCenterManger.getInstance().init(act, kkkinitInfo);
	}
	
	@Override
	public void login(Activity act,CommonSdkLoginInfo loginInfo) {	
		this.activity = act;
		// Each login resets the shared first flag and stamps loginTime; the result comes back
		// through LoginListener.
		PhoneInfoUtil.isFirst = true;
		loginTime= System.currentTimeMillis();
		SdkCenterManger.getInstance().showloginView(act, loginCallback);	
			
	}
	
	@Override
	public boolean logout(Activity act) {
		return false;
	}


	@Override
	public void setFlowView(Activity act, boolean isShow) {
		// Both branches pass isShow through unchanged.
		if (isShow) {
			SdkCenterManger.getInstance().controlFlowView(act, true);
		}else {
			SdkCenterManger.getInstance().controlFlowView(act, false);
		}
	}


	@Override
	public void setDebugMode(boolean debug) {
		if (debug) {
			SdkCenterManger.getInstance().setDebuggable(true);
			LogUtil.isDebug = true;
		}else {
			SdkCenterManger.getInstance().setDebuggable(false);
			LogUtil.isDebug = false;
		}
	}

	
	@Override
	 public boolean exit(final Activity act) {
		this.activity = act;
		// Returns true after handing exit to the SDK's exit view, whose outcome goes to
		// ExitCallbackAdapter.
		SdkCenterManger.getInstance().showExitView(act,new ExitCallbackAdapter(this));
			return true;
	 }
	
	protected void startPay(Activity act, CommonSdkChargeInfo chargeInfo) {
		KkkPayInfo kkkPayInfo = new KkkPayInfo();
		// Pay-only charges use the role id as the SDK uid; other charges use the static uid.
		if (this.chargeInfo.isOnlyNeedPay()) {
			kkkPayInfo.setUid(this.chargeInfo.getRoleId());
			kkkPayInfo.setIsOnlyPay(true);
		}else {
			kkkPayInfo.setUid(uid);
			kkkPayInfo.setIsOnlyPay(false);
		}
		// Cents become whole units by integer division, so 650 becomes 6.
		int amount2 =chargeInfo.getAmount()/100;
		kkkPayInfo.setAmount(amount2);
		kkkPayInfo.setCallbackInfo(chargeInfo.getOrderId());
		
		kkkPayInfo.setCallbackURL("http://callback.example/platform_api/?channel=3k&ac=notify");
		kkkPayInfo.setServerId(chargeInfo.getServerId());
		kkkPayInfo.setServerName(chargeInfo.getServerName());	
		kkkPayInfo.setRoleId(chargeInfo.getRoleId());
		// The timestamp is the current time in milliseconds, as text.
		String timesTamp = System.currentTimeMillis()+"";
		kkkPayInfo.setTimesTamp(timesTamp);
		String clientSecret = PhoneInfoUtil.getAppkey(act);
		kkkPayInfo.setClientSecret(clientSecret);
		SdkCenterManger.getInstance().showChargeView(act,kkkPayInfo);
	}

	@Override
	public void switchAccount(Activity act,CommonSdkLoginInfo loginInfo) {
		this.activity = act;
		loginTime= System.currentTimeMillis();
		// Unlike login, this leaves PhoneInfoUtil.isFirst alone; it stamps loginTime and shows the
		// relogin view with the same listener.
		SdkCenterManger.getInstance().showReloginView(act, loginCallback);
	}

	@Override
	public boolean isRealNameSupported(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public boolean isAccountCenterSupported(Activity act) {
		this.activity = act;
		return false;
	}

	@Override
	public void onDestroy(Activity act) {
		try {
			// Any exception here stops the remaining release steps and is not passed on.
			act.unregisterReceiver(receiver);
			SdkCenterManger.getInstance().DoRelease(act);
			SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
			// Blanks the saved uid, so the preference fallback finds nothing after destroy.
			sharedPreferences.edit().putString(channelCode + "_uid", "").commit();		
		} catch (Exception e) {
		
		}
	}
	
	
	/**
	 * The SDK is queried only when the static uid is empty. Otherwise, or when the SDK gives
	 * nothing or the text null, the value saved under 3k_uid is read. An empty result or the text
	 * null yields an empty string.
	 */
	public static String getSavedUid(Context context){
		String  saveUid = "";
		if (TextUtils.isEmpty(uid)) {
			saveUid = SdkCenterManger.getInstance().getUid();
		}
		if (TextUtils.isEmpty(saveUid) || saveUid.equals("null")) {
			SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			saveUid =  sharedPreferences.getString("3k_uid", "");
		}
		if (TextUtils.isEmpty(saveUid) || saveUid.equals("null")) {
			return "";
		}
		return saveUid;
	}
	
}
