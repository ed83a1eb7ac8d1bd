/*
 * Bridges the common channel interface to the Anzhi SDK. init reads a secret and an app key from
 * PhoneInfoUtil and registers a GameCallBack. That callback's afterLogin stores the static uid and
 * the session and reports the login, while afterInit posts to AnzhiHandler to show the floating
 * pop. login and account switching drive the SDK, and the static onStart, onStop and onNewIntent
 * let the host forward lifecycle events. Payment builds a JSON order, encrypts it with Triple DES
 * under the secret and sends it with the secret's MD5. createOrder and submitExtendData contact
 * the server only once uid is set.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.anzhi.sdk.middle.manage.CPInfo;
import com.anzhi.sdk.middle.manage.GameCallBack;
import com.anzhi.sdk.middle.util.Base64;
import com.anzhi.sdk.middle.util.MD5;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiChannel implements ChannelSdk {
	Activity activity;
    CommonSdkCallBack callBack;
	AnzhiSDK sdk;
	String appKey;
	/**
	 * Holds the key strings from PhoneInfoUtil.getKeyIdMi; index 0 is used as the secret and index
	 * 1 as the app key.
	 */
	private String[] keys;
	String sessionId;
	/**
	 * Used both as the SDK init secret and as the key for encrypting payment data.
	 */
	private String secret;
	
	/**
	 * Built on the thread that constructs the channel, so messages posted from afterInit are
	 * handled on that thread's looper.
	 */
	Handler handler = new AnzhiHandler(this);

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String orderId = null;

		// uid is static and filled only by afterLogin, so calling this before a login returns
		// early without contacting the server.
		if (TextUtils.isEmpty(uid)) {
			return "null";
		}
		chargeInfo.setUid(uid);
		// The order id comes from the "order_id" key of the server reply; an empty reply, a
		// missing key or a JSON error leaves it null.
		String resultStr = ApiClient.getInstance(activity).createOrder(chargeInfo, "anzhi");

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
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		return true;
	}
	static long startTime=0;

	@Override
	public boolean isRealNameSupported(Activity activity2) {
		this.activity = activity2;
		return false;
	}

	@Override
	public boolean logout(Activity activity2) {
		// Before init there is no callback to tell.
		if (callBack != null) {
			callBack.logoutOnFinish("登出成功", 0);
		}
		return true;
	}

	@Override
	public void init(Activity activity2, CommonSdkInitInfo sdkInitInfo,
			CommonSdkCallBack callBack) {
		this.activity = activity2;
		this.callBack = callBack;
		// The array needs at least two entries; with fewer, ArrayIndexOutOfBoundsException is
		// thrown before the SDK is initialised.
		keys = PhoneInfoUtil.getKeyIdMi(activity2);
		secret = keys[0];
		appKey = keys[1];
		CPInfo info = new CPInfo();    
		info.setAppKey(appKey);
		info.setSecret(secret);
		info.setChannel("AnZhi");
		info.setGameName(PhoneInfoUtil.getGameName(activity2));
		sdk = AnzhiSDK.getInstance(); 
		
		// The callbacks below can fire later, and they rely on the fields assigned above.
		sdk.init(activity2, appKey, secret, new GameCallBack() {
			@Override
			public void afterInit() {
				if (sdk.showFloat()) {
					// The message carries no data; it only tells AnzhiHandler to show the floating
					// pop on the handler's thread.
					handler.sendMessage(new Message());
				}
			}

			@Override
			public void afterLogin(String userId, String message) {
				// Stored in the static uid shared with createOrder and submitExtendData; concat
				// throws if userId is null.
				uid = userId.concat("");
				sessionId = message;
				// An empty session message keeps the stored uid but reports no login.
				if (TextUtils.isEmpty(message)) {
					return;
				}
				PhoneInfoUtil.isFirst = true;
				CallbackUtil.loginSuccess(activity, userId, message, "anzhi", callBack);
			}

			public void afterLogout() {
				sessionId = null;
				// Clears the session, then reports a logout with code 0.
				callBack.logoutOnFinish("登出成功", 0);
			}

			public void beforeLogout() {

			}

			public void afterPopDestory() {
				// When the SDK's pop is destroyed, it is made visible again on the last stored
				// activity.
				sdk.setPopVisible(activity, true);
			}
		});
	}

	@Override
	public void login(final Activity activity2, CommonSdkLoginInfo LoginInfo) {
		this.activity = activity2;
		startTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst=true;
		// The result arrives through the afterLogin registered in init, so init must run first or
		// sdk is still null.
		sdk.login(activity2);
	}

	@Override
	public void pay(final Activity activity2, CommonSdkChargeInfo chargeInfo) {
        this.activity=activity2;
		doPay(activity2, chargeInfo);
	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public void setFlowView(Activity activity, boolean isShow) {
		// Showing maps to the SDK's resume hook and hiding maps to its pause hook; sdk must
		// already be set by init.
		if (isShow) {
			sdk.onResumeInvoked();
		} else {
			sdk.onPauseInvoked();
		}
	}

	@Override
	public boolean exit(Activity activity2) {
		this.activity = activity2;
		sdk.exitGame(activity2);
		return true;
	}

	public static void onStart(Activity activity) {
		AnzhiSDK.getInstance().onStartInvoked();
	}

	public static void onStop(Activity activity) {
		AnzhiSDK.getInstance().onStopInvoked();
	}

	public static void onNewIntent(Intent intent) {
		AnzhiSDK.getInstance().onNewIntentInvoked(intent);
	}

	protected void doPay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
		String orderJson = buildPayParams(chargeInfo);
		// The JSON order is encrypted with secret as the key and sent with the MD5 of secret. If
		// encryption fails, encryptDes returns null and that null is passed on to the SDK.
		AnzhiSDK.getInstance().pay(encryptDes(orderJson, secret),
				MD5.encodeToString(secret));
	}

	static String uid = "";
	 @Override
	 public void switchAccount(Activity activity2,CommonSdkLoginInfo LoginInfo) {
	     Log.e("commonsdk", "reLogin");
	     this.activity=activity2;
	     // The SDK session is ended first, then a fresh login starts on the same activity.
	     sdk.logout();
	     login(activity2, LoginInfo);
	 }

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData data) {
		// Nothing is reported until afterLogin has set uid.
		if (!TextUtils.isEmpty(uid)) {
			Thread thread = new Thread(new AnzhiExtendDataTask(this, activity, data));
			thread.start();
		}
	}

	@Override
	public void onDestroy(Activity activity2) {
		// The pop is hidden before the SDK's destroy hook runs.
		sdk.setPopVisible(activity2, false);
		sdk.onDestoryInvoked();
	}
	 
	/**
	 * Maps extend data to the SDK's field names. Any exception during put is swallowed, and the
	 * fields added so far are returned.
	 */
	private String buildExtendParams(CommonSdkExtendData extendData) {
		JSONObject params = new JSONObject();
		try {
			params.put("gameArea", extendData.getServceName());
			params.put("gameAreaId", extendData.getServceId());
			params.put("gameLevel", extendData.getRoleLevel());
			params.put("roleId", extendData.getRoleId());
			params.put("userRole", extendData.getRoleName());
		} catch (Exception e) {
		}
		return params.toString();

	}

	private String buildPayParams(CommonSdkChargeInfo chargeInfo) {
		JSONObject params = new JSONObject();
		try {
			params.put("cpOrderId", chargeInfo.getOrderId());
			// The order time is in whole seconds; for example, 12345678 ms becomes 12345.
			params.put("cpOrderTime", System.currentTimeMillis() / 1000);
			params.put("amount", chargeInfo.getAmount());
			params.put("cpCustomInfo", chargeInfo.getCallBackInfo());
			// Each order holds a single product with a fixed product code of 0.
			params.put("productCount", 1);
			params.put("productName", chargeInfo.getProductName());
			params.put("productCode", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params.toString();
	}
	
	/**
	 * Encrypts value, encoded in the given charset, under the key string's default-charset bytes,
	 * then Base64-encodes the result; any exception yields null.
	 */
	public static final String encryptToBase64(String key, String value,
			String encode) {
		try {
			byte[] buf = desEncrypt(key.getBytes(), value.getBytes(encode));
			return Base64.encodeToString(buf);
		} catch (Exception ex) {
			
		}
		return null;
	}
	/**
	 * Note the argument order: the value comes first here but second in encryptToBase64.
	 */
	public static final String encryptDes(String value, String key) {
        try {
            return encryptToBase64(key, value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	public static final byte[] desEncrypt(byte[] key, byte[] src) {
		try {
			// The key bytes are used directly as a Triple DES key, and
			// Cipher.getInstance("DESede") uses the provider's default mode and padding. A key
			// length the cipher rejects makes init throw, and the method then returns null.
			Key deskey = new SecretKeySpec(key, "DESede");
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, deskey);
			return cipher.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
