/*
 * Adapts the ChannelSdk interface onto LenovoGameApi. init must run first, because it stores the
 * callback that later login reporting goes through. Most entry points overwrite the shared
 * activity field, which later calls and the auth and pay callbacks read. Login, pay and exit
 * results arrive asynchronously in LenovoAuthCallback, LenovoPayCallback and LenovoQuitCallback.
 * createOrder needs a logged-in userId and gets the order id from ApiClient's JSON response.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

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

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import org.json.JSONException;
import org.json.JSONObject;

/** 
* Lenovo channel SDK adapter.
*/
public class LenovoSdk implements ChannelSdk{

	Activity activity;
	CommonSdkCallBack callBack;
	public static String channel = "lenovo";
	/**
	 * This is static, so all instances share it; each login call sets it to the current wall-clock
	 * milliseconds.
	 */
	static long loginTime = 0;

	Handler handler = new ExitMessageHandler(this);
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		String orderId = null;
		CommonBackLoginInfo commonBackLoginInfo = CommonBackLoginInfo.
				getInstance();
		// With no logged-in user this returns the literal string "null" rather than a null
		// reference, which is what a failed or key-less server response yields.
		if(TextUtils.isEmpty(commonBackLoginInfo.userId)) {
			orderId = "null";
		}else {
			commonBackLoginInfo = CommonBackLoginInfo.getInstance();
			chargeInfo.setUid(commonBackLoginInfo.userId);
			String json = ApiClient.getInstance(activity).createOrder(chargeInfo, channel);
			if (!TextUtils.isEmpty(json) ) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
					// An unparsable body or a response without an order_id key leaves orderId
					// null.
					if(jsonObject.has("order_id"))
					orderId = jsonObject.getString("order_id");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		
		return orderId;
	}

	/**
	 * This reports code -1 through the callback stored by init.
	 */
	void notifyLoginFailed() {
		CallbackUtil.loginFailed(activity, callBack, -1);
		
	}
	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		startPay(activity, chargeInfo);
	}
	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		// Each call starts a new thread so reporting doesn't block the caller, and no result comes
		// back.
		Thread thread= new  Thread(new ExtendDataReporter(this, activity,
				extendData));
		thread.start();
	}
	@Override
	public void setDebugMode(boolean debug) {
		
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack commonSdkCallBack) {
		this.activity = activity;
		this.callBack = commonSdkCallBack;		
		// Appending "" turns whatever getAppidLenovo returns into a String.
		String appId = PhoneInfoUtil.getAppidLenovo(activity) + "";
		LenovoGameApi.doInit(activity, appId);
		// Success with code 0 is reported right after doInit, without observing any init result
		// from the SDK.
		callBack.initOnFinish("初始化成功", 0);
	}


	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// Each login resets PhoneInfoUtil.isFirst to true before the asynchronous auto-login
		// starts.
		PhoneInfoUtil.isFirst =true;
		LenovoGameApi.doAutoLogin(activity, new LenovoAuthCallback(
				this, activity));
	}

	@Override
	public void setFlowView(Activity activity, boolean visible) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		
		// This returns true at once; the actual quit outcome is handled by LenovoQuitCallback.
		LenovoGameApi.doQuit(activity, new LenovoQuitCallback(this));
		return true;
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching accounts just reruns auto-login with the same callback path.
		login(activity, loginInfo);
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		return false;
	}

	protected void startPay(Activity activity, CommonSdkChargeInfo chargeInfo) {

		LenovoGameApi.GamePayRequest request = new LenovoGameApi.GamePayRequest();
		
		try {
	        Log.i("commonsdk", "chargeInfo.getProductId() = " + chargeInfo.getProductId()); 
	        
	        // Integer.valueOf already runs here, so a non-numeric product id fails in this log
	        // line. For example, "6" becomes 6, while "abc" throws and doPay is never reached.
	        LogUtil.log("Constants.NOTIFY_URL_LENOVO---http://netgame.example/platform_api/lenovo_notify.php   PhoneInfoUtil.getAppidLenovo(context)----"
					+ PhoneInfoUtil.getAppidLenovo(activity) 
					+ "--Integer.valueOf(chargeInfo.getProductId())--"+Integer.valueOf(chargeInfo.getProductId())
					+ "---chargeInfo.getOrderId()---" + chargeInfo.getOrderId());
	        request.addParam("notifyurl", "http://netgame.example/platform_api/lenovo_notify.php"); 
	        request.addParam("appid",PhoneInfoUtil.getAppidLenovo(activity));
			
			request.addParam("waresid",  Integer.valueOf(chargeInfo.getProductId())); 
			request.addParam("exorderno", chargeInfo.getOrderId());
			request.addParam("price", chargeInfo.getAmount());
			request.addParam("cpprivateinfo", "none");

			// this.activity is the same activity that pay assigned just before calling startPay.
			LenovoGameApi.doPay(this.activity,PhoneInfoUtil.getAppkey(
					this.activity), request, new LenovoPayCallback(this));
		} catch (Exception e) {
			// Any failure while building the request, such as a bad product id, shows the error
			// toast on the UI thread instead of paying.
			activity.runOnUiThread(new PayParamErrorToast(this));
			e.printStackTrace();

		}
	}
}
