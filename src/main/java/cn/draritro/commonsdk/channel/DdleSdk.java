/*
 * Adapts the DevSDK obtained from WinAdsSDK to the ChannelSdk interface for the ddle channel. init
 * must run first, since it stores the callback and sets sdk, which login, pay,
 * isAccountCenterSupported and onDestroy use without a null check. Login results arrive in
 * DdleLoginListener, which fills appId, userName and the static userId. createOrder and
 * submitExtendData do nothing useful until userId is set. The static userId and loginTime are read
 * by DdleExtendDataTask on its own thread to report time since login.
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

import com.content.DevSDK;
import com.content.WinAdsSDK;
import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DdleSdk implements ChannelSdk{

	Activity activity;
	String appId = "";
	String userName = "";
	/**
	 * Static so DdleExtendDataTask can read it. Empty means no login yet, which blocks createOrder
	 * and submitExtendData.
	 */
	static String userId = "";
	/**
	 * Set at each login; extend-data reports send the milliseconds elapsed since then divided by
	 * 1000.
	 */
	static long loginTime;
	private DevSDK sdk;
	private String sessionToken = "";
	private String pendingOrderId = "";
	private String extraData = "";
	CommonSdkCallBack callBack;
	private String channelTag = "";
	private SDKListener loginListener;
	private SDKListener exitListener;
	private SDKListener payExitListener;
	private SDKListener personalCenterListener;
	public DdleSdk() {
		super();
		loginListener = new DdleLoginListener(this);
		exitListener = new DdleExitListener(this);
		payExitListener = new DdlePayExitListener(this);
		personalCenterListener = new DdlePersonalCenterListener(this);
	}
	@Override
	public boolean exit(Activity activity) { 
		this.activity = activity;
		// Returns false after only recording the activity; the channel SDK is not asked to exit.
		return false;

	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		LogUtil.log("充值json---");

		// The amount is divided by 100 before it is sent as text. The outcome arrives through
		// payExitListener, which always reports -2.
		sdk.hdPay(chargeInfo.getOrderId(), chargeInfo.getAmount()/100+"", 1, " 1元="+chargeInfo.getRate()+chargeInfo.getProductName(),
				chargeInfo.getCallBackInfo(), "http://netgame.example/platform_api/ddle_notify.php", chargeInfo.getRoleName(), chargeInfo.getServerId(), payExitListener);
	} 


	@Override 
	public void submitExtendData(final Activity activity, CommonSdkExtendData extendData) {
		if(!TextUtils.isEmpty(userId)){
			Thread thread = new Thread(new DdleExtendDataTask(this, activity, extendData));
			thread.start();
		}

	}


	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		PhoneInfoUtil.isFirst = true;
		WinAdsSDK.init(activity);
		sdk = WinAdsSDK.getInstance();

		callBack.initOnFinish("初始化成功", 0);
	}
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) { 
		this.activity = activity;
		DdleSdk.loginTime = System.currentTimeMillis() ;
		PhoneInfoUtil.isFirst = true;
		sdk.hdLogin(loginListener, exitListener);
	}

	@Override
	public void setFlowView(Activity activity, boolean visible) {
	}

	@Override
	public void setDebugMode(boolean debugMode) {

		if(debugMode){
			LogUtil.isDebug = true;
		} else {
			LogUtil.isDebug = false;
		}
	} 



	@Override
	public boolean logout(Activity activity) { 
		this.activity = activity;
		return false;
	}
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		DdleSdk.loginTime = System.currentTimeMillis();
		login(activity, loginInfo);
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		sdk.hdPersonalCenter(personalCenterListener);
		// Opens the personal center as a side effect, yet still answers false.
		return false;
	}

	@Override
	public void onDestroy(Activity activity) { 
		sdk.destory();
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		String orderId = null;
		LogUtil.log("gameuserid==="+userId);
		if(TextUtils.isEmpty(userId)){
			// This message is only logged; callers get the literal text "null", not a null
			// reference.
			orderId = "订单号为空";
			LogUtil.log(orderId);
			orderId = "null"; 
			return orderId;
		}else {
			chargeInfo.setUid(userId); 
			String json = ApiClient.getInstance(activity).createOrder(chargeInfo,"ddle");
			LogUtil.log("jsonuser==="+json);
			try {
				if(TextUtils.isEmpty(json)){
					LogUtil.log("kong");
				}else{
					JSONObject jsonObject = new JSONObject(json);
					if(jsonObject.has("order_id")){
						orderId = jsonObject.getString("order_id");
					} 
				}
			} catch (JSONException e) { 
				e.printStackTrace();
			}
			// Null when the server reply is empty, unparseable or has no order_id; a reply
			// {"order_id":"A1"} gives "A1".
			return orderId;

		}
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {

		return false;

	}

}
