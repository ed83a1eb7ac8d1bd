/*
 * Bridges TTWSDKManager to the ChannelSdk interface under the channel id "ddlg". init must run
 * first: it stores the callback and creates sdkManager, which pay, login, setFlowView and
 * onDestroy use. A successful login sets the static username through DdlgLoginListener.
 * createOrder and submitExtendData check username and do nothing useful while it is empty or null.
 * The static loginTime is read by DdlgExtendDataTask on a separate thread to report seconds since
 * login.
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

import com.game.sdk.TTWSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DdlgSdk implements ChannelSdk {
	Activity activity;
	private TTWSDKManager sdkManager;
	CommonSdkCallBack callBack;
	/**
	 * Static so DdlgExtendDataTask can read it. It is null until the first successful login, and
	 * TextUtils.isEmpty treats null as empty.
	 */
	static String username;
	String loginUsername;
	String channelId = "ddlg";
	static long loginTime = 0 ;

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		String orderId = null;
		LogUtil.log(username);

		if(TextUtils.isEmpty(username)){
			// The literal text "null" marks "not logged in". A null return instead means the
			// server gave no order_id.
			return "null";
		}
		chargeInfo.setUid(username); 
		/*初始化订单*/
		String json = ApiClient.getInstance(activity).createOrder(chargeInfo,channelId); 

		try {
			if(!TextUtils.isEmpty(json)){ 
				JSONObject jsonObject = new JSONObject(json);
				if(jsonObject.has("order_id")){
					orderId = jsonObject.getString("order_id");
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}  
		return orderId;
	}

	@Override
	public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		String productDetail = chargeInfo.getProductName();
		// When a description is present it replaces the product name as the detail text; the name
		// is still sent separately.
		if(chargeInfo.getDes()!=null){
			productDetail = chargeInfo.getDes();
		}
		// The amount divided by 100 is sent as text, and a new DdlgPayListener for each call
		// reports the outcome.
		sdkManager.showPay(activity, chargeInfo.getRoleId(), String.valueOf(chargeInfo.getAmount()/100), chargeInfo.getServerId(), chargeInfo.getProductName(),
				productDetail, chargeInfo.getCallBackInfo(), new DdlgPayListener(this));
	}

	@Override
	public void setDebugMode(boolean debugMode) { 
		
	}

	@Override  
	public boolean logout(Activity activity) { 
		this.activity = activity;
		return false;
	}
	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) { 
		// Only re-runs login, which resets loginTime and shows the login screen again.
		login(activity, loginInfo);
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) { 
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		sdkManager.recycle(); 
	}
	@Override
	public void submitExtendData(final Activity activity, CommonSdkExtendData extendData) {
		if(!TextUtils.isEmpty(username)){
			Thread thread = new Thread(new DdlgExtendDataTask(this, activity, extendData));
			thread.start();
		}
	}


	@Override
	public void init(final Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {  
		this.activity = activity;
		this.callBack = callBack;
		sdkManager = TTWSDKManager.getInstance(activity); 
		callBack.initOnFinish("初始化成功", 0);  
	}
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo){ 
		this.activity = activity ;
		DdlgSdk.loginTime = System.currentTimeMillis(); 
		PhoneInfoUtil.isFirst = true; 
		LogUtil.log("登陆开始--");
		sdkManager.showLogin(activity, true, new DdlgLoginListener(this));

	}
	@Override
	public void setFlowView(Activity activity, boolean visible) {
		this.activity = activity;
		if(visible){
			sdkManager.showFloatView();
		}else{
			sdkManager.removeFloatView();
		}
	} 
	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return false;
	} 

}
