/*
 * Bridges the common channel interface to the Ajb game SDK. init asks the SDK for init data
 * through InitCallback, and login opens the SDK's authorization activity. The host must forward
 * activity results into the static onActivityResult, which turns them into login or payment
 * callbacks. Payment first makes sure the static userData is loaded, fetching it through
 * UserDataCallback when it is missing, then opens the SDK payment activity with request code 0.
 * The activity, callBack, userData and loginTime fields are static, so every instance and the
 * static entry points share the last values set.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppUtil;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.ajb.ajb_game_sdk_lib.SDKInitializer;
import com.ajb.ajb_game_sdk_lib.api.GameInterface;
import com.ajb.ajb_game_sdk_lib.constant.SdkConfig;
import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.game.sdk.pay.PayMentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AjbChannel implements ChannelSdk {
	/**
	 * Written by init and by most interface methods, and read by the static onActivityResult,
	 * loginByDyId and startPay, which all use whichever activity was stored last.
	 */
	private static Activity activity;
	private static CommonSdkCallBack callBack;
	/**
	 * Cached wallet data that stays null until the first successful UserDataCallback; after that,
	 * pay goes straight to startPay.
	 */
	public static GameUserData userData;
	/**
	 * Set only in createOrder and read by ExtendDataTask, so extend data for this instance is
	 * reported only after an order has been created.
	 */
	String uid;
	GameInitData initData;
	/**
	 * Millisecond timestamp of the last login call; ExtendDataTask subtracts it from the current
	 * time to report how many seconds the user has been online.
	 */
	static long loginTime = 0;

	@Override
	public void init(Activity activity, CommonSdkInitInfo sdkInitInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// A null init info ends init here with code -1, before the SDK is touched.
		if (sdkInitInfo == null) {
			callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return;
		}
		// The result reaches the callback later through InitCallback, with 0 on success and -1 on
		// failure.
		GameInterface.initData(activity, new InitCallback(this, callBack));

	}

	@Override
	public void login(Activity activity2, CommonSdkLoginInfo LoginInfo) {
		
		this.activity = activity2;
		loginTime = System.currentTimeMillis();
		// The SDK returns its outcome to the host activity under GAME_AUTHORIZATION_REQUEST, and
		// that result must be passed on to AjbChannel.onActivityResult for any login callback to
		// fire.
		Intent startIntent = new Intent(activity2,
				com.ajb.game.sdk.AuthorizationActivity.class);
		activity2.startActivityForResult(startIntent,
				SdkConfig.GAME_AUTHORIZATION_REQUEST);
	}

	@Override
	public void setFlowView(Activity activity2, boolean isShow) {
		
		this.activity = activity2;
	}

	@Override
	public void setDebugMode(boolean b) {

	}

	@Override
	public boolean exit(Activity activity2) {
		
		this.activity = activity2;
		return false;
	}

	@Override
	public void switchAccount(Activity activity2, CommonSdkLoginInfo LoginInfo) {
		
		this.activity = activity2;
		// Switching account only restarts the authorization flow through login.
		login(activity, LoginInfo);
	}

	@Override
	public void pay(Activity activity2, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity2;
		if (userData == null) {
			initUserDataAndPay(chargeInfo);
		} else {
			startPay(chargeInfo);
		}
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String orderId = null;
		// The SDK's int id is turned into text (0 gives "0") and stamped on the charge info before
		// the server order request.
		uid = GameInterface.getDyId(activity) + "";
		if (TextUtils.isEmpty(uid)) {
			return "null";
		}
		chargeInfo.setUid(uid);
		// Server call made on the calling thread. The order id comes from the "order_id" key of
		// the JSON reply, and an empty reply, a missing key or a JSON error leaves the result
		// null.
		String resultStr = ApiClient.getInstance(activity).createOrder(chargeInfo, "ajb");
		try {
			if (!TextUtils.isEmpty(resultStr)) {
				JSONObject jsonObj = new JSONObject(resultStr);
				if (jsonObj.has("order_id")) {
					orderId = jsonObj.getString("order_id");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return orderId;
	}

	@Override
	public boolean isRealNameSupported(Activity activity2) {
		this.activity = activity2;
		return false;
	}

	@Override
	public boolean logout(Activity activity2) {
		this.activity = activity2;
		return false;
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity2) {
		this.activity = activity2;
		return false;
	}

	@Override
	public void onDestroy(Activity activity2) {
		this.activity = activity2;
		// On destroy, SDK exit is routed through AjbExitCallback.
		GameInterface.exit(activity2, new AjbExitCallback(this));
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Reporting runs on a new thread, so the server call in ExtendDataTask does not block the
		// caller.
		Thread thread = new Thread(new ExtendDataTask(this, data, activity));
		thread.start();
	}

	private void initUserDataAndPay(CommonSdkChargeInfo chargeInfo) {
		GameInterface.initUserData(activity, new UserDataCallback(this,
				chargeInfo));
	}

	void startPay(final CommonSdkChargeInfo chargeInfo) {
		// The amount and 100.00 go through AppUtil.divide, and the result is narrowed to float for
		// the price extra.
		float price = (float) AppUtil.divide(chargeInfo.getAmount(),
				100.00);
		Intent intent = new Intent(activity, PayMentActivity.class)
				.putExtra("productName", chargeInfo.getProductName() + "")
				.putExtra("productPrice", price)
				// 游戏币余额
				.putExtra("gameCurrency",
						userData.getWallet().getPresent_total());
		LogUtil.log("gameCurrency=="+userData.getWallet().getPresent_total());
		// Integer.parseInt throws NumberFormatException if the product id is not a decimal
		// integer, and in that case no payment screen opens.
		intent.putExtra("pid", Integer.parseInt(chargeInfo.getProductId()));
		intent.putExtra("userDefined", chargeInfo.getOrderId());
		// The payment activity is then started with request code 0, which onActivityResult treats
		// as a payment result.
		intent.putExtra("activity_class", activity.getLocalClassName());

		// 此处启动支付界面
		activity.startActivityForResult(intent, 0);
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// In the login branch, both success codes read the SDK id and report success only when it
		// is non-zero, so a zero id produces no callback. The failure code reports -1, and any
		// other result code reports nothing.
		if (requestCode == SdkConfig.GAME_AUTHORIZATION_REQUEST) {
			if (resultCode == SdkConfig.GAME_AUTHORIZATION_RESULT_SUCCESS) {
				int dyId = GameInterface.getDyId(activity);
				if (dyId != 0) {
					CallbackUtil.loginSuccess(activity, dyId + "", "", "ajb", callBack);
				}

			} else if (resultCode == SdkConfig.GAME_SECONDARY_AUTHORIZATION_RESULT_SUCCESS) {
				int dyId = GameInterface.getDyId(activity);
                System.out.println("dyid=="+dyId);
				if (dyId != 0) {
					loginByDyId(dyId + "", "", callBack);
				}
			} else if (resultCode == SdkConfig.GAME_AUTHORIZATION_RESULT_FAIL) {
				CallbackUtil.loginFailed(activity, callBack, -1);
			}
		}
		
		// In the payment branch, only result code 0 with a non-null intent counts as paid. For
		// example, result code 0 with null data, or any other result code, reports -1.
		if(requestCode==0){
			if(resultCode==0&&!(data==null)){
				CallbackUtil.payResult(callBack, 0);
			}else{
				CallbackUtil.payResult(callBack, -1);
			}
		}
	}

	/**
	 * chId is ignored; the login is reported with an empty token and the channel name "ajb".
	 */
	public static void loginByDyId(String dyId, String chId,
			CommonSdkCallBack callBack) {
		CallbackUtil.loginSuccess(activity, dyId, "", "ajb", callBack);
	}

	/**
	 * Static hook that creates the SDK singleton from a context, separate from the per-activity
	 * init.
	 */
	public static void initSdk(Context context) {
		SDKInitializer.createInstance(context);
	}
}
