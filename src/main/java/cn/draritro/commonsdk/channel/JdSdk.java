/*
 * Adapts the Jd channel SDK to the common ChannelSdk interface. init reads cpId, gameId and appKey
 * and starts ASGameSDK.loadGame, and JdLoadingListener then reports success. login passes the same
 * values to ASGameSDK.login, and JdLoginListener fills the static sUserId and the token.
 * createOrder, pay and submitExtendData each need sUserId to be set. The listener classes read
 * callBack and activity directly.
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

import com.asyx.jdsdk.ASGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极点渠道
 */
public class JdSdk implements ChannelSdk {

	/**
	 * Written by JdLoginListener and passed on to ASGameSDK.pay.
	 */
	String token;
	CommonSdkCallBack callBack;
	Activity activity;

	// 极点sdk需要的属性
	String cpId;
	String gameId;
	private String appKey;
    /**
     * Channel key sent with order requests; JdLoginListener and JdExtendDataTask use the same text
     * as a literal.
     */
    private final String channelName = "jdkj";
	//jd的支付sdk需要使用
	static String sUserId = null;

	//计算在线时长的起始时间
	static long sLoginTime=0;
    
    
	@Override
	public void setFlowView(Activity activity, boolean isScreenChanged) {
        this.activity=activity;
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity=activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public String createOrder(final CommonSdkChargeInfo params, Activity activity) {
		String result=null;
	      LogUtil.log(sUserId);
	        // As in GfanSdk, the text "null" means no logged-in user, while a real null means the
	        // server reply held no usable order_id.
	        if (TextUtils.isEmpty(sUserId)) {
	            result="null";
	        } else {

                params.setUid(sUserId);
                String jsonStr = ApiClient.getInstance(activity).createOrder(params, channelName);
                
                try {
                    if (!TextUtils.isEmpty(jsonStr)) {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if(jsonObject.has("order_id")){
                        	result=jsonObject.getString("order_id");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
	        }
		return result;
	}

	@Override
	public void pay(Activity activity, CommonSdkChargeInfo params) {
		this.activity=activity;
		// Payment starts only after a login has set sUserId. Otherwise the method returns without
		// calling the SDK or the callback.
		if (sUserId != null && !sUserId.equals("")) {

           String appName = activity.getString(activity.getResources().getIdentifier("app_name","string",activity.getPackageName()));
			// The amount goes through integer division by 100 and is sent as text, so 650 becomes
			// "6". getCallBackInfo fills two argument positions.
			ASGameSDK.pay(cpId, gameId, appKey, sUserId, token,
					(params.getAmount()/100)+"", params.getProductName(), appName,
					params.getCallBackInfo(), params.getServerName(), params.getCallBackInfo(),
					activity, new JdPayListener(this));
		}
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity=activity;
		 // Reports go out only for a logged-in user. JdExtendDataTask measures play time from
		 // sLoginTime, so 90,500 ms since login gives 90 seconds.
		 if (!TextUtils.isEmpty(sUserId)) {
             // 数据上报
             new Thread(new JdExtendDataTask(this,extendData)).start();
         }
	}

	/**
	 *做初始化 
	 */
	@Override
	public void init(Activity activity, CommonSdkInitInfo params, CommonSdkCallBack callBack) {
		this.activity=activity;
		this.callBack = callBack;
		cpId = PhoneInfoUtil.getCPIDByString(activity);
		gameId = PhoneInfoUtil.getAppIdSting(activity);
		appKey = PhoneInfoUtil.getAppkey(activity);
		// JdLoadingListener reports success later, when loading finishes. The missing-parameter
		// failure below is reported directly.
		ASGameSDK.loadGame(activity, new JdLoadingListener(this));


		if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(gameId) || TextUtils.isEmpty(appKey)) {
            callBack.initOnFinish("初始化失败,获取参数失败", -1);
            return;
        }
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo params) {
		this.activity=activity;
		// Start time for the play duration that JdExtendDataTask reports, reset on every login and
		// account switch.
		sLoginTime = System.currentTimeMillis();
		ASGameSDK.login(cpId, gameId, appKey, activity,
				new JdLoginListener(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo params) {
		this.activity=activity;
		login(activity,params);
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

	@Override
	public boolean isRealNameSupported(Activity activity) {
		return false;
	}

	/**
	 * 设置调试状态
	 */
	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public boolean exit(Activity activity) {
		 ASGameSDK.exitGame(activity, new JdExitListener(this));
		// Returns true at once; the player's choice arrives later through JdExitListener.
		return true;
	}


}
