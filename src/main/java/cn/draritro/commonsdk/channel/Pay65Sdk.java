/*
 * Adapts the common ChannelSdk interface to the _65PayManager SDK. init must run first: it stores
 * the activity and the static callback that the listener objects report through, and it fails
 * without touching the SDK when the init info or JODO data is missing. Login results come back
 * through LoginCallback65, and switching account simply repeats login. Several other methods only
 * record the latest activity, so later callbacks such as notifyResult use it.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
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

import com.android.fanyue.sdk.apiinterface.ChangeUserCallBack;
import com.android.fanyue.sdk.apiinterface.LoginCallBack;
import com.android.fanyue.sdk.manage._65PayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay65Sdk implements ChannelSdk{
	/**
	 * Set to the current time on each login; static, so it is shared across instances.
	 */
	static long loginTime = 0;
	/**
	 * Static so every instance and listener reports to the callback given in the last init.
	 */
	static CommonSdkCallBack callback;
	Activity activity;
	private String[] jodoData;
	/**
	 * No method in this class assigns it; createOrder refuses to order while it is empty.
	 */
	String uid = null;
	//登录回调接口
	LoginCallBack loginCallback = new LoginCallback65(this);
	ChangeUserCallBack changeUserCallback = new ChangeUserCallback65(this);

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,Activity act){
		String returnData = null;
		if (TextUtils.isEmpty(uid)) {
			// The text null means no logged-in user. A Java null instead means the server reply
			// was empty, unparsable or had no order_id.
			returnData = "null";
		}else {
			chargeInfo.setUid(uid);
			// The charge is tagged with the uid before the server order request under channel code
			// 65.
			String jsonStr = ApiClient.getInstance(act).createOrder(chargeInfo, "65");
			try {
				if (!TextUtils.isEmpty(jsonStr)) {
					JSONObject jsonObject = new JSONObject(jsonStr);
					if (jsonObject.has("order_id")) {
						returnData = jsonObject.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return returnData;
	}
	
	/**
	 * 插件检测更新
	 */
	public static void requestUpdate(Context act,boolean isUpdate,Handler handler){
		// The handler is wrapped so the SDK's update answer reaches the caller through it.
		UpdateCallback65 updateCallback = new UpdateCallback65(handler);
		_65PayManager.getInstance().requestUpdateMsg(act, isUpdate, updateCallback);
	}
	
	void notifyResult(int result){
		// Reports through the login-failure path with the given code, using the activity and
		// callback from the latest calls.
		CallbackUtil.loginFailed(activity, callback, result);
	}

	@Override
	public void pay(Activity act,CommonSdkChargeInfo chargeInfo) {
		activity = act;
		LogUtil.log("callbackinof=" + chargeInfo.getCallBackInfo());
		// The amount is in cents and cut by integer division, so 1999 becomes 19. The description
		// is that value times the rate, followed directly by the product name.
		int money = chargeInfo.getAmount() / 100;
		String sMoney = money * chargeInfo.getRate() + "" + chargeInfo.getProductName();
		_65PayManager.getInstance().gamePayMoney(act, chargeInfo.getAmount() / 100 + "",
				(chargeInfo.getServerId()) + "", sMoney,
				chargeInfo.getCallBackInfo());
	}
	@Override
	public void submitExtendData(Activity act,CommonSdkExtendData extendData) {
		// The work runs on a new thread, so this returns at once.
		new Thread(new Pay65ExtendDataRunnable(this, extendData, act)).start();
	}

	@Override
	public void init(Activity act,CommonSdkInitInfo init,CommonSdkCallBack cb) {
		activity = act;
		callback = cb;
		// JODO data is read before init is checked, so it is fetched even when init is null.
		jodoData = PhoneInfoUtil.getJODOData(activity); 
		if (init == null) {
			cb.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
		}else {
			if (jodoData == null || jodoData.length <= 0) {
				cb.initOnFinish("初始化失败,参数为空", -1);
			} else {
				boolean landScape = init.isLandScape();
				// Landscape maps to 2 and portrait to 1.
				int chanel = landScape ? 2 : 1;
				// The result arrives later through Init65Callback, not as a return value.
				_65PayManager.getInstance().init(activity,  "", chanel,
						new Init65Callback(this, cb), changeUserCallback);
			}
		}
	}

	@Override
	public void login(Activity act,CommonSdkLoginInfo loginInfo) {
		activity = act;
		PhoneInfoUtil.isFirst = true;
		// Each login resets the shared first flag and stamps loginTime before the SDK dialog
		// opens.
		loginTime = System.currentTimeMillis();
		_65PayManager.getInstance().loginDialog(activity, loginCallback);
	}


	@Override
	public void setFlowView(Activity act,boolean isShow) {
		activity = act;
	}

	@Override
	public boolean exit(Activity act) {
		activity = act;
		// Shows no exit view and returns false in every case.
		return false;
	}

	@Override
	public void setDebugMode(boolean debug) {
		
	}

	@Override
	public void switchAccount(Activity act,CommonSdkLoginInfo loginInfo) {
		activity = act;
		// Switching account re-runs login, which resets loginTime and the first flag again.
		login(act, loginInfo);
	}

	@Override
	public boolean isRealNameSupported(Activity act) {
		activity = act;
		return false;
	}

	@Override
	public boolean isAccountCenterSupported(Activity act) {
		activity = act;
		return false;
	}

	@Override
	public void onDestroy(Activity act) {
		activity = act;
		_65PayManager.getInstance().clearSDKData();
	}

	@Override
	public boolean logout(Activity act) {
		activity = act;
		// Only hides the SDK float button and always returns false.
		_65PayManager.getInstance().hideFloatButton();
		return false;
	}
}
