/*
 * Bridges the common SDK's ChannelSdk calls to the Umipay SDK. init reads an app id and secret and
 * passes the SDK an init callback plus an account listener, both tied to this adapter. login,
 * logout, pay and exit open Umipay views, and their results come back through those listener
 * objects. Most entry points store the given Activity in the shared activity field, which
 * notifyLoginFailed and onDestroy later use.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameParamInfo;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.PayCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;
import net.ouwan.umipay.android.api.UmipaySDKManager;
import net.ouwan.umipay.android.api.UmipaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UmipayAdapter implements ChannelSdk {
	@Override
	public void init(Activity context, CommonSdkInitInfo commonSdkInitInfo,
				  CommonSdkCallBack initOnFinish) {
		this.activity = context;
		callBack = initOnFinish;
		// A null array means the key parameters are missing, so init reports -1 and never starts
		// the SDK. Index 0 is the app id and index 1 the secret.
		String[] keyIdMi = PhoneInfoUtil.getKeyIdMi(context);
		if(keyIdMi == null ){
			initOnFinish.initOnFinish("缺少参数，初始化失败", -1);
			return;
		}
		GameParamInfo info = new GameParamInfo();
		info.setAppId(keyIdMi[0]);
		info.setAppSecret(keyIdMi[1]);
		info.setTestMode(false);
		UmipaySDKManager.initSDK(context, info , new UmipayInitCallback(this, initOnFinish), accountListener);
	}

	@Override
	public void login(Activity context, CommonSdkLoginInfo commonSdkLoginInfo) {
		activity = context;
		PhoneInfoUtil.isFirst = true;
		// loginStartTime is static, so all adapter instances share the latest login time.
		loginStartTime = System.currentTimeMillis();
		UmipaySDKManager.showLoginView(context);
	}

	@Override
	public void switchAccount(Activity context, CommonSdkLoginInfo commonSdkLoginInfo) {
		activity = context;
		login(context, commonSdkLoginInfo);
	}


	@Override
	public void setFlowView(Activity activity, boolean visible) {
		this.activity = activity;
	}

	@Override
	public boolean exit(Activity context) {
		activity = context;
		UmipaySDKManager.exitSDK(activity, new UmipayExitCallback(this));
		return true;
	}

	@Override
	public void setDebugMode(boolean debug) {
		
	}

	@Override
	public boolean isAccountCenterSupported(Activity context) {
		activity = context;
		return false;
	}

	@Override
	public boolean isRealNameSupported(Activity context) {
		activity = context;
		return true;
	}

	@Override
	public void pay(Activity context, CommonSdkChargeInfo commonSdkChargeInfo) {
		activity = context;
		UmipaymentInfo paymentInfo = new UmipaymentInfo();
		//设置 服务类型
		if (commonSdkChargeInfo.getAmount() == 0){
			paymentInfo.setServiceType(0);
			paymentInfo.setAmount(commonSdkChargeInfo.getRate());
			paymentInfo.setSinglePayMode(true);
			paymentInfo.setMinFee(1);
		} else if(commonSdkChargeInfo.getAmount() > 0){
			paymentInfo.setServiceType(1);
			// The amount divided by 100 becomes the pay money; for example, an amount of 600 is
			// passed as 6.
			paymentInfo.setPayMoney(commonSdkChargeInfo.getAmount() / 100);
		}

		//设置 商品说明描述
		paymentInfo.setDesc(commonSdkChargeInfo.getProductName());
		//设置 订单号
		paymentInfo.setTradeno(commonSdkChargeInfo.getOrderId());
		//设置 角色等级
		paymentInfo.setRoleGrade(commonSdkChargeInfo.getRoleLevel());
		//设置 角色 ID
		paymentInfo.setRoleId(commonSdkChargeInfo.getRoleId());
		//设置 角色 名称
		paymentInfo.setRoleName(commonSdkChargeInfo.getRoleName());
		//设置 区服
		paymentInfo.setServerId(commonSdkChargeInfo.getServerId());
		//回调信息
		paymentInfo.setCustomInfo(commonSdkChargeInfo.getCallBackInfo());
		UmipaySDKManager.showPayView(activity, paymentInfo, payListener);
	}

	@Override
	public void submitExtendData(Activity context, CommonSdkExtendData commonSdkExtendData) {
		// Each call starts a new thread. Unlike YlSdkAdapter, no login check is made before
		// reporting.
		new Thread(new UmipayRoleDataRunnable(this, commonSdkExtendData, context)).start();
	}

	/**
	 * Both listeners are created once per adapter. The same payListener is reused for every pay
	 * call, and accountListener is handed to the SDK in init.
	 */
	private PayCallbackListener payListener = new UmipayPayCallback(this);

	private AccountCallbackListener accountListener = new UmipayAccountCallback(this);

	@Override
	public void onDestroy(Activity context) {
		// Cancels the float menu for the last stored activity field, not the context passed in.
		UmipayFloatMenu.getInstance().cancel(activity);
	}

	@Override
	public boolean logout(Activity context) {
		activity = context;
		UmipaySDKManager.logoutAccount(context, "logout");
		return true;
	}

	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity context) {
		String result = null;
		// gameUser is set by UmipayAccountCallback on a login; until then the string "null" is
		// returned.
		if (gameUser == null) {
			result = "null";
		} else {
			info.setUid(gameUser.getOpenId()+"");
			String response = ApiClient.getInstance(context).createOrder(info, "umi");
            try {
                // An empty reply, invalid JSON or a reply without order_id leaves result as Java
                // null. This differs from the "null" string returned when no user is set.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject object = new JSONObject(response);
                    if (object.has("order_id")) {
                    	result = object.getString("order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

		return result;
	}

	void notifyLoginFailed(){
		// Reports login failure code -1 through the init callback, using the last stored activity.
		CallbackUtil.loginFailed(activity, callBack, -1);
	}

	Activity activity;

	CommonSdkCallBack callBack;

    static long loginStartTime = 0;
	GameUserInfo gameUser;
	WindowManager windowManager;


}
