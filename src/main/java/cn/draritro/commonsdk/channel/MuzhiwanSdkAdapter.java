/*
 * Implements the common channel interface on top of MzwSdkController. init, login, pay,
 * switchAccount and exit store the Activity that later results are posted to, and init also stores
 * the game's callback that pay and login results are sent to. login records a static start time
 * that extend-data reporting uses to compute online seconds. Orders are created on the server only
 * when a user id is known.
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

import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.service.MzwOrder;

import org.json.JSONException;
import org.json.JSONObject;

public class MuzhiwanSdkAdapter implements ChannelSdk {
	private final String channelName = "muzhiwan";
	/**
	 * Last Activity passed to init, login, pay, switchAccount or exit; UI-thread posts and the
	 * login helpers read it.
	 */
	Activity activity;
	CommonSdkCallBack callback;
	/**
	 * Set by login to the current millis; MuzhiwanExtendDataRunnable subtracts it from the time of
	 * the report and divides by 1000, e.g. 90500 ms gives "90".
	 */
	static long loginStartTime = 0;
	@Override
	public void onDestroy(Activity activity) {
		MzwSdkController.getInstance().destory();
	}
	@Override
	public void setFlowView(Activity activity, boolean isFinish) {
	}
	@Override
	public void setDebugMode(boolean isDebug) {
	}
	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		return false;
	}
	
	@Override
	public void switchAccount(Activity activity, final CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Logs out before calling login, which restarts the login flow with a new callback.
		MzwSdkController.getInstance().doLogout();
		login(activity, loginInfo);
	}
	
	@Override
	public boolean isRealNameSupported(Activity activity) {
		return false;
	}
	
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		return false;
	}
	
	@Override
	public boolean logout(Activity activity) {
		MzwSdkController.getInstance().doLogout();
		return true;
	}
	
	/**
	 * Static, so it needs no adapter instance; the outcome is only logged by GiftCodeCallback.
	 */
	public static void exchangeGiftCode(String gifeCode){
		MzwSdkController.getInstance().doPostGiftCode(gifeCode,new GiftCodeCallback());
	}
	
	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		// Result: the server's order_id; null if the response is empty, cannot be parsed or lacks
		// order_id; or the literal string "null" when no user id is known.
		String orderid = null;
		CommonBackLoginInfo lginfo = CommonBackLoginInfo.getInstance();
		if(!TextUtils.isEmpty(lginfo.userId)){
			// The logged-in user id is copied onto chargeInfo before the server request.
			chargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
			String createOrderByStringData = ApiClient.getInstance(activity).createOrder(chargeInfo,channelName);
			if(!TextUtils.isEmpty(createOrderByStringData)){
				JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(createOrderByStringData);
                    if(jsonObject.has("order_id")){
                    	orderid = jsonObject.getString("order_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
			}
		}else{
			orderid = "null";
		}
		return orderid;
	}
	
	/**
	 * Posts a CallbackNotifyRunnable to the UI thread; does nothing when no activity has been
	 * stored.
	 */
	void notifyResultOnUiThread(int result) {
		if (activity != null) {
			activity.runOnUiThread(new CallbackNotifyRunnable(this, result));
		}
	}
	
	/**
	 * Reports a login failure code on the calling thread, e.g. 2 for a cancel from
	 * LoginResultRunnable.
	 */
	void notifyResult(int result) {
		CallbackUtil.loginFailed(activity, callback, result);
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// Runs on a new thread because ApiClient.reportExtendData makes a server request.
		Thread thread = new Thread(new MuzhiwanExtendDataRunnable(this,activity,extendData));
		thread.start();
	}
	
	@Override
	public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		LogUtil.log("发起支付请求");
		this.activity = activity;
        MzwOrder order = new MzwOrder();
        int amount = chargeInfo.getAmount();
        // Divides by 100.0 so the SDK gets a decimal money value, e.g. amount 650 becomes 6.5;
        // integer division would drop the fraction.
        double price = amount/100.0;
        order.setMoney(price);
        String des = chargeInfo.getProductName();
        order.setProductname(des);
        String desc = chargeInfo.getDes();
        // The description falls back to the product name when getDes is null or empty.
        if (!TextUtils.isEmpty(desc)) {
            des = desc;
        }
        order.setProductdesc(des);
        // extern joins the app key and the order id with "||", e.g. key K and order 42 give
        // "K||42".
        String extern = PhoneInfoUtil.getMzwAppKey(this.activity)+"||"+chargeInfo.getOrderId();
        order.setExtern(extern);
        LogUtil.log("订单信息:"+"money_"+order.getMoney()+
				",name_"+order.getProductname()+
				",desc_"+order.getProductdesc()+
				",extern_"+order.getExtern());
        // The result arrives in MuzhiwanPayCallback, which reports 0 or -1 to the game.
        MzwSdkController.getInstance().doPay(order, new MuzhiwanPayCallback(this));
	}
	@Override
	public void login(final Activity activity, final CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Resets the shared isFirst flag and the start time that online-time reports are measured
		// from.
		PhoneInfoUtil.isFirst = true;
		loginStartTime = System.currentTimeMillis();
		// Each call registers a new MuzhiwanLoginCallback carrying this loginInfo, which a
		// switch-account result (code 6) reuses.
		MzwSdkController.getInstance().doLogin(new MuzhiwanLoginCallback(this,loginInfo));
	}
	
	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callback = callBack;
		// 横屏传2，竖屏传1
		int orientation = initInfo.isLandScape() ? 2 : 1 ;
		MzwSdkController.getInstance().doUpdateAuto(true);
		// The init outcome goes to MuzhiwanInitCallback, which reports code 0 or -1 to callBack.
		MzwSdkController.getInstance().init(activity, orientation, true,new MuzhiwanInitCallback(this,callBack));
	}

}
