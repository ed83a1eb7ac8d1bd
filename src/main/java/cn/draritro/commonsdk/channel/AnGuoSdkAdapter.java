/*
 * Connects the common ChannelSdk interface to the AnGuo SDK by forwarding each call and letting
 * listener objects deliver results later through callBack. State lives partly in static fields
 * shared with those listeners and with LoginReportTask: the last activity, the logged-in uid, the
 * last role data and the login start time. init must run first so callBack is set before any
 * listener fires; login success fills uid, which then gates order creation, the float view and
 * role reporting. The static lifecycle hooks forward to the SDK using whatever activity was stored
 * last.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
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

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.manager.AnGuoManager;
import com.anguotech.xsdk.AGPlatFormManager;
import com.anguotech.xsdk.bean.AGRolerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnGuoSdkAdapter implements ChannelSdk {

	static Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Set by AnGuoLoginListener on login success and cleared to null on logout; an empty value
	 * makes createOrder, setFlowView and submitExtendData bail out.
	 */
	static String uid;
	String username;
	/**
	 * Last role data passed to reportRoleData, re-sent by AnGuoExitListener on exit.
	 */
	static CommonSdkExtendData extData;
	private final String channel = "kuaiyong1";
	/**
	 * Stamped when login starts; LoginReportTask subtracts it from the current time to report
	 * whole seconds, e.g. 65400 ms elapsed gives "65".
	 */
	static long loginStartTime = 0;

	@Override
	public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
		AnGuoSdkAdapter.activity = activity;
		this.callBack = callBack;
		// The result reaches callBack only through AnGuoInitListener, so init returns before the
		// callback fires.
		AnGuoManager.Instance().Init(AnGuoSdkAdapter.activity, PhoneInfoUtil.getAppkey(activity), new AnGuoInitListener(this));

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo info) {
		AnGuoSdkAdapter.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		LogUtil.log("登陆开始--");
		AnGuoManager.Instance().Login(new AnGuoLoginListener(this));

	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo info) {
		AnGuoSdkAdapter.activity = activity;
		// Switching account simply starts a fresh login; no logout is issued first.
		login(activity, info);
	}

	@Override
	public String createOrder(CommonSdkChargeInfo info, Activity activity) {
		LogUtil.log(uid);
		// Without a logged-in uid no server order is requested and the literal string "null" is
		// returned, whereas a missing or unparseable response yields an actual null.
		if (TextUtils.isEmpty(uid)) {
			return "null";
		}
		info.setUid(uid);
		// The server reply is expected to be JSON; only its order_id field is used.
		String result = ApiClient.getInstance(activity).createOrder(info, "kuaiyong1");
		String oid = null;
		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject object = new JSONObject(result);
				if (object.has("order_id")) {
					oid = object.getString("order_id");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return oid;
	}

	@Override
	public void pay(final Activity activity, CommonSdkChargeInfo info) {
		AnGuoSdkAdapter.activity = activity;
		PayInfo payInfo = new PayInfo();
		payInfo.setGame(PhoneInfoUtil.getAppId(activity)+"");
		payInfo.setDealSeq(info.getOrderId());
		// The amount is divided by 100 as a float, so an amount of 600 becomes a fee of 6.0.
		payInfo.setFee(info.getAmount()/100f);
		payInfo.setSubject(info.getProductName());
		payInfo.setGameUserServer(info.getServerName());
		AnGuoManager.Instance().Pay(payInfo, new AnGuoPayListener(this));
	}

	/**
	 * 显示浮标
	 */
	@Override
	public void setFlowView(Activity activity, boolean isShow) {
		AnGuoSdkAdapter.activity = activity;
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		if (isShow) {
			AnGuoManager.Instance().isShowBobble(AnGuoSdkAdapter.activity, true);
		} else {
			AnGuoManager.Instance().isShowBobble(AnGuoSdkAdapter.activity, false);
		}
	}

	/**
	 * 注销
	 */
	@Override
	public boolean logout(Activity activity) {
		// Despite the name, this logs the user out through the SDK and always answers true; the
		// logout result arrives in AnGuoLoginListener.onLogoutSuccess.
		AnGuoSdkAdapter.activity = activity;
		AnGuoManager.Instance().Logout();
		return true;
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		AnGuoSdkAdapter.activity = activity;
		return false;
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extData) {
		if (!TextUtils.isEmpty(uid)) {
			// Reporting runs on a new thread and only after login; each call starts its own
			// thread.
			new Thread(new LoginReportTask(this, activity, extData)).start();
		}
	}

	/**
	 * Keeps extData so AnGuoExitListener can report the same role again on exit; type is passed
	 * straight to the SDK (16 on submit, 17 on exit).
	 */
	static void reportRoleData(Activity activity, CommonSdkExtendData extData, int type) {
		AnGuoSdkAdapter.extData = extData;
		AGRolerInfo anRoler = new AGRolerInfo();
		anRoler.setRole_Id(extData.getRoleId());
		anRoler.setRole_Name(extData.getRoleName());
		anRoler.setRole_Grade(extData.getRoleLevel());
		anRoler.setRole_Balance(extData.getUserMoney());
		anRoler.setRole_Vip(extData.getVipLevel());
		// The party is always this fixed literal rather than anything from extData.
		anRoler.setRole_UserParty("无");
		anRoler.setServer_Name(extData.getServceName());
		anRoler.setServer_Id(extData.getServceId());
		AGPlatFormManager.getInstance().SetRoleData(activity, type, anRoler);
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		AnGuoSdkAdapter.activity = activity;
		return false;
	}

	@Override
	public boolean exit(Activity activity) {
		AnGuoSdkAdapter.activity = activity;
		// The exit result comes back in AnGuoExitListener.onExit, which reports the role and then
		// notifies callBack.
		AGPlatFormManager.getInstance().Exit(activity, new AnGuoExitListener(this));
		return true;
	}

	@Override
	public void onDestroy(Activity activity) {
		AnGuoSdkAdapter.activity = activity;
		AGPlatFormManager.getInstance().OnDestory(AnGuoSdkAdapter.activity);
	}

	@Override
	public void setDebugMode(boolean isDebug) {

	}

	/**
	 * Like the other static hooks, this uses the activity stored by the last instance call, so it
	 * is null if none has run yet.
	 */
	public static void onPause() {
		AGPlatFormManager.getInstance().OnPause(activity);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		AGPlatFormManager.getInstance().OnActivityResult(activity, requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent intent) {
		AGPlatFormManager.getInstance().OnNewIntent(intent);
	}

	public static void onStop() {
		AGPlatFormManager.getInstance().OnStop(activity);
	}

	public static void onRestart() {
		AGPlatFormManager.getInstance().OnReStart(activity);
	}

	/**
	 * Same call as onPause.
	 */
	public static void pause() {
		AGPlatFormManager.getInstance().OnPause(activity);
	}
}
