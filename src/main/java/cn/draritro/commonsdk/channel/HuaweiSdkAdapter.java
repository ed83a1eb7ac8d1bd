/*
 * Adapts Huawei's OpenSDK login, pay plugin and buoy floating window to the ChannelSdk interface.
 * init reads game parameters through PhoneInfoUtil, registers a LoginChangeReceiver and
 * initializes OpenSDK with a HuaweiUserInfoListener. login then calls OpenSDK.start, and that
 * listener later fills the static userId and accessToken. createOrder, submitExtendData and
 * setFlowView act only once those statics are set. pay signs the order with gameParams and hands
 * the result to HuaweiPayHandler. The activity and callback fields are shared with these helper
 * classes, so init must run before login or pay.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.IntentFilter;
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

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.util.DebugConfig;
import com.huawei.hwid.openapi.OpenHwID;
import com.huawei.opensdk.OpenSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiSdkAdapter implements ChannelSdk {
	
	private String hwIdSdkName = "hwIDOpenSDK";
	/**
	 * Filled by init from PhoneInfoUtil.getHuaWeiData. Index 0 is sent as userID, indexes 1 and 3
	 * go to OpenSDK.init, and index 2 is the key given to Rsa.sign. Pay dereferences it, so init
	 * must have succeeded first.
	 */
	private String[] gameParams;
	
	String gameName = "示例平台";
	
	String paySdkName = "HuaweiPaySDK";
	
	String payHint = null;
	//支付界面方向：横屏为0，竖屏为1
	private static int screenOrientation = 1;
	
	static String logTag = "AlixDemo";
	Activity activity;
	CommonSdkCallBack callback;
    
    /**
     * userId and accessToken are set only by HuaweiUserInfoListener after a successful login;
     * until then they stay null and the login-gated methods here do nothing.
     */
    static String userId;
    static String accessToken;
    /**
     * Records when login was last started; nothing in this class reads it back.
     */
    static long loginTime=0;
	
	/**
	 * 创建订单
	 */
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,
			Activity activity) {
		// Before login this returns the literal string "null". An empty response, a missing
		// order_id or bad JSON returns a real null instead, so callers see two different failure
		// values.
		if (TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(userId)) {
			return "null";
		}
		
		// The server call needs the Huawei user id, which is why the login check above comes
		// first.
		chargeInfo.setUid(userId);
		String content = ApiClient.getInstance(activity).createOrder(chargeInfo, "huawei");
		String orderId = null;
		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject object = new JSONObject(content);
				
				if (object.has("order_id")) {
					orderId = object.getString("order_id");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return orderId;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		
		startHuaweiPay(activity, chargeInfo);
	}

	@Override
	public void submitExtendData(Activity activity,
			CommonSdkExtendData extendData) {
		//上报角色数据
		if (!TextUtils.isEmpty(userId)) {
			
			//进行上报角色
	        Thread mThread = new Thread(new HuaweiReportTask(this, activity, extendData));
	        // Role reporting runs on its own thread so the network work in HuaweiReportTask does
	        // not block the calling (usually UI) thread.
	        mThread.start();
			
		}

	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo,
			CommonSdkCallBack callBack) {
		
		this.activity=activity;
 		this.callback = callBack;
 		
 		gameParams = PhoneInfoUtil.getHuaWeiData(activity);
 		
 		// On missing parameters this returns before the receiver is registered and before
 		// OpenSDK.init, so a later login cannot work.
 		if (gameParams == null) {
 			callBack.initOnFinish("初始化失败，参数为空", -1);
 			return;
 		}
 		
 		if (initInfo.isLandScape()) {
 			screenOrientation = 0;
 		} else {
 			screenOrientation = 1;
 		}
 		
 		//初始化之前注册广播接收器
		userInfoReceiver = new LoginChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.huawei.gamebox.changeUserLogin");
		activity.registerReceiver(userInfoReceiver, filter);
 		
 		
 		//初始化
	    int retCode =
		        OpenSDK.init(this.activity,
		                PhoneInfoUtil.getAppId(activity)+"",
		                gameParams[1],
		                gameParams[3],
		                new HuaweiUserInfoListener(this));
		DebugConfig.d(logTag, "OpenSDK init retCode is:" + retCode);

		// Only a return code of 0 counts as success; any other value reports -1 through
		// initOnFinish.
		if (retCode == 0) {
			callback.initOnFinish("初始化成功", 0);
			LogUtil.log("*************初始化成功");
		} else {
			callback.initOnFinish("初始化失败,获取参数失败", -1);
			LogUtil.log("*************初始化失败");
		}
 		
	}

	/*
	 * 登录
	 */
	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {

		this.activity = activity;
		
		LogUtil.log("login");
        
		loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
		
		// Starts login asynchronously; success or failure reaches the game through
		// HuaweiUserInfoListener.dealUserInfo.
		OpenSDK.start();

	}

	@Override
	public void setFlowView(Activity activity, boolean visible) {
		// The buoy is only toggled after login, because userId is set only on a successful login.
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		if (visible) {
			BuoyOpenSDK.getIntance().showSmallWindow(activity);
		} else {
			BuoyOpenSDK.getIntance().hideSmallWindow(activity);
            BuoyOpenSDK.getIntance().hideBigWindow(activity);
		}
	}

	@Override
	public void setDebugMode(boolean debug) {
		if (debug) {
			DebugConfig.setLog(true);
			LogUtil.isDebug = true;
		} else {
			DebugConfig.setLog(false);
			LogUtil.isDebug = false;
		}

	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity; 
		return false;
	}

	/**
	 * 开始华为支付
	 * @param activity
	 * @param chargeInfo
	 */
	protected void startHuaweiPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		
		// Description is the number rate × (amount/100) followed by the product name; for rate 10
		// and amount 600 the number part is 10 × 6.
		String productDesc = chargeInfo.getRate() * (chargeInfo.getAmount()/100)+chargeInfo.getProductName();

		IHuaweiPay payHelper = new MobileSecurePayHelper();

		Map<String, String> paramsnoSign = new HashMap<String, String>();

		paramsnoSign.put("userID", gameParams[0]);
		paramsnoSign.put("applicationID", PhoneInfoUtil.getAppId(activity)+"");
		// The amount, description and requestId strings here must match the ones put in params
		// below, because the signature is computed over this map only.
		paramsnoSign.put("amount", (chargeInfo.getAmount()/100)+".00");
		paramsnoSign.put("productName", chargeInfo.getProductName());
		paramsnoSign.put("productDesc", productDesc);
		paramsnoSign.put("requestId", chargeInfo.getOrderId());

		String noSign = HuaweiPayUtil.getSignData(paramsnoSign);
		DebugConfig.d("startPay", "签名参数noSign："+noSign);

		// Signs the joined string of the six unsigned fields with gameParams[2]; the pay plugin is
		// expected to check this sign against the same fields in params.
		String sign = Rsa.sign(noSign, gameParams[2]);
		
		DebugConfig.d("startPay", "签名： "+sign);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("amount", (chargeInfo.getAmount()/100)+".00");
		params.put("productName", chargeInfo.getProductName());
		params.put("requestId", chargeInfo.getOrderId());
		params.put("productDesc", productDesc);
		
		// Game id "111" sends a fixed user name instead of gameName.
		if (PhoneInfoUtil.getGameId(activity).equals("111")) {
			params.put("userName", "示例工作室");
		} else {
			params.put("userName", gameName);
		}

		params.put("applicationID", PhoneInfoUtil.getAppId(activity)+"");
		//设置userID
		params.put("userID", gameParams[0]);
		//设置sign
		params.put("sign", sign);
		//设置notifyUrl
		params.put("notifyUrl", null);
		//设置serviceCatalog
		params.put("serviceCatalog", "X6");
		//设置showLog
		params.put("showLog", true);
		//设置支付界面方向
		params.put("screentOrient", screenOrientation);
		//设置extReserved
		params.put("extReserved", PhoneInfoUtil.getAppId(activity)+"");

		DebugConfig.d("startPay", "支付请求参数 : " + params.toString());

		// The result comes back as a message with what = 1000 on payHandler, which is why
		// HuaweiPayHandler switches on 1000.
		payHelper.startPay(activity, params, payHandler, 1000);

	}

	/**
	 * Created when the adapter is constructed; an android.os.Handler made with no Looper argument
	 * binds to the constructing thread's Looper, so the adapter must be built on such a thread.
	 */
	private Handler payHandler = new HuaweiPayHandler(this);

	private LoginChangeReceiver userInfoReceiver;

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching account simply restarts the OpenSDK login flow; the new user replaces the
		// static userId and accessToken when the listener fires.
		login(activity, loginInfo);
	}

	/**
	 * 退出接口
	 * @param activity
	 * @return
	 */
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}

	/**
	 * 查询实名制接口
	 * @param activity
	 * @return
	 */
	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {

		OpenHwID.releaseResouce();
		BuoyOpenSDK.getIntance().destroy(activity);
	}

	@Override
	public boolean logout(Activity activity) {
		OpenHwID.logout();
		// Reports success code 0 and returns true without checking the result of OpenHwID.logout.
		callback.logoutOnFinish("注销成功", 0);
		return true;
	}

}
