/*
 * Adapts the channel SDK to ChannelSdk through ShouMengSDKManager. The constructor creates the
 * listener that init registers with the SDK. init also keeps the manager for setFlowView and
 * onDestroy. initApplication is a separate static hook for the Application. createOrder and
 * submitExtendData read the static userId and skip their work while it is empty.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.app.GameApplication;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>手盟SDK</b>
 */
public class ShouMengSdkAdapter implements ChannelSdk {
    /**
     * Static and read by createOrder and submitExtendData. An empty or null value means no user is
     * logged in.
     */
    static String userId;
    static long loginTime = 0;
    private final String channelName = "shoumeng";
    /**
     * Created once per adapter and registered in init, so SDK results come back through it.
     */
    private OnSDKListener sdkListener;
	private ShouMengSDKManager sdkManager;
	Activity activity;
	CommonSdkCallBack callBack;
	String sessionId;
	
	public ShouMengSdkAdapter(){
		sdkListener = new ShouMengSdkListener(this);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack cb) {
		this.activity = activity;
		this.callBack = cb;
		// The manager is kept here; onDestroy and setFlowView use it, so init must run before
		// them.
		sdkManager = ShouMengSDKManager.getInstance(this.activity);
		SDKInitInfo sdkInitInfo = new SDKInitInfo();
		sdkInitInfo.setContext(this.activity);
		sdkInitInfo.setDebug(false);
		sdkInitInfo.setSdkListener(sdkListener);
		JSONObject extObject = new JSONObject();
		try {
			if (initInfo.isLandScape()){
				// The orientation is passed under the key "sdkIslandspace", so a landscape game
				// sends {"sdkIslandspace":true}.
				extObject.put("sdkIslandspace", true);
			}else{
				extObject.put("sdkIslandspace", false);
				
			}
		} catch (JSONException e) {
			// Only put can throw here, and then the ext string is "{}" without the orientation.
			e.printStackTrace();
		}
		sdkInitInfo.setExtStr(extObject.toString());
		sdkManager.sdkInit(sdkInitInfo);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		SDKLoginInfo sdkLoginInfo = new SDKLoginInfo();
		sdkLoginInfo.setActivity(activity);
		// No result is returned here; the outcome arrives through the listener registered in init.
		ShouMengSDKManager.getInstance(activity).sdkLogin(sdkLoginInfo);
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// Switching account is the same login call again, with the same listener.
		login(activity,loginInfo);
		
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		boolean support = false;
		return support;
	}

	@Override
	public boolean logout(Activity activity) {
        ShouMengSDKManager.getInstance(activity).sdkLogout();
        // Returns true right after asking the SDK to log out, without waiting for the SDK to
        // confirm.
        return true;
    }

	@Override
	public void setFlowView(Activity activity, boolean isShow) {
		this.activity = activity;
		// Showing the float also calls onSdkResume, and hiding it calls onSdkPause, so visibility
		// and the SDK's resume state change together.
		if (isShow){
			ShouMengSDKManager.getInstance(activity).sdkFloat(true);
			sdkManager.onSdkResume(activity);
		}else{
			ShouMengSDKManager.getInstance(activity).sdkFloat(false);
			sdkManager.onSdkPause(activity);
		}
    }

	@Override
	public void setDebugMode(boolean isDebug) {
	}

	@Override
	public void onDestroy(Activity activity) {
		// Uses the manager stored by init, so calling this before init throws
		// NullPointerException.
		sdkManager.sdkDestroy();
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo,Activity activity) {
		String result = null;
        LogUtil.log(userId);
        if (TextUtils.isEmpty(userId)){
            result = "null";
            return result;
        }
        chargeInfo.setUid(userId);
        ApiClient apiclient = ApiClient.getInstance(activity);
        String s = apiclient.createOrder(chargeInfo,channelName);
		try {
			if (!TextUtils.isEmpty(s)){
				JSONObject jsonObject = new JSONObject(s);
				// A reply of {"order_id":"B7"} gives "B7". A missing key, empty reply or bad JSON
				// gives null.
				if (jsonObject.has("order_id")){
					result = jsonObject.getString("order_id");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
        return result;
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		this.activity = activity;
		boolean support = false;
		return support;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
        SDKPaymentInfo payInfo = new SDKPaymentInfo();
        //计费类型 0-为免费计费 1- 为支付计费
        payInfo.setCpOrderId(chargeInfo.getOrderId());
        payInfo.setGameGold(chargeInfo.getProductName());
        // The amount is divided by 100 before it is passed as money, so 600 becomes 6.
        payInfo.setMoney(chargeInfo.getAmount()/100);
        payInfo.setRate(chargeInfo.getRate());
        // The pay type depends only on whether the amount is zero.
        if (chargeInfo.getAmount() == 0){
            payInfo.setPayType(0);
        }else{
            payInfo.setPayType(1);
        }
        payInfo.setProductName(chargeInfo.getProductName());
        payInfo.setRoleId(chargeInfo.getRoleId());
        payInfo.setRoleName(chargeInfo.getRoleName());
        JSONObject extstr = new JSONObject();
        try {
            // Only the server id goes into the ext string. If put fails, the error is swallowed
            // and "{}" is sent.
            extstr.put("serverId", chargeInfo.getServerId());
        } catch (JSONException e) {
        }
        payInfo.setExtStr(extstr.toString());
        ShouMengSDKManager.getInstance(activity).sdkPay(payInfo);

    }
	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(userId)) {
            // Skipped when no user id is set. Otherwise the report runs on a new thread.
            Thread thread = new Thread(new ShouMengExtendDataTask(this,activity, extendData));
            thread.start();
        }


    }

	
	public static void initApplication(Application application){
		// Static and separate from init, so it can run with the Application before any Activity
		// exists.
		GameApplication.init(application);
	}
	
	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		// Returns true once the SDK's exit flow starts, and the exit callback receives the result.
		ShouMengSDKManager.getInstance(activity).exit(activity,new ShouMengExitCallback(this));
		return true;
	}

}
