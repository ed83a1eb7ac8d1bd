/*
 * Adapts the channel SDK to ChannelSdk. init must run first: it stores the activity and callback,
 * reads the pay settings from PhoneInfoUtil, and starts SdkCenterManger. login and switchAccount
 * hand callbacks that write the static userId. createOrder, pay and submitExtendData read that id,
 * and the extend-data task also reads the static loginTime.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>三星SDK</b>
 */
public class SamsungSdkAdapter implements ChannelSdk {
	/**
	 * Static so the login callbacks and the extend-data task can share it. It is null until a
	 * login succeeds.
	 */
	static String userId;
    /**
     * Milliseconds set by login. The extend-data task reports (now - loginTime) / 1000, so 125000
     * ms gives "125".
     */
    static long loginTime = 0;
    private final String channelName = "samsung";//渠道标志
    /**
     * Passed as the app id to the pay order.
     */
    private String samsungData0;
    /**
     * Used as the key argument of getTransdata when building pay parameters.
     */
    private String samsungData1;
    private String samsungData2;
    private String samsungData3;
    private String samsungData4;

    /**
     * Most methods overwrite this with their argument, and the login callbacks read it for the
     * game id and result reporting.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    
	IPayResultCallback payCallback;
	private final String notifyUrl = "http://api.example/platform_api/samsung_notify.php";
	
	public SamsungSdkAdapter(){
		payCallback = new SamsungPayCallback(this);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack cb) {
		this.activity = activity;
        this.callBack = cb;
		// The returned array must hold at least five entries, or the reads below throw
		// ArrayIndexOutOfBoundsException.
		String[] samsungStrings = PhoneInfoUtil.getSamsungData(activity);
		samsungData0 = samsungStrings[0];
		samsungData1 = samsungStrings[1];
		samsungData2 = samsungStrings[2];
		samsungData3 = samsungStrings[3];
		samsungData4 = samsungStrings[4];

        boolean isLandScape = initInfo.isLandScape();

        KkkinitInfo sdkInitInfo = new KkkinitInfo();
        // -1 means no from id was supplied, so the channel id from PhoneInfoUtil is used instead.
        if (initInfo.getFromId3k() != -1) {
            sdkInitInfo.setFromId(initInfo.getFromId3k()+"");
        } else {
            sdkInitInfo.setFromId(PhoneInfoUtil.getChanleId(activity)+"");
        }

        setDebugMode(initInfo.isDebug());
        sdkInitInfo.setGameId(PhoneInfoUtil.getAppId(activity)+"");
        sdkInitInfo.setLandS(isLandScape);
        SdkCenterManger.getInstance().init(activity, sdkInitInfo);
        // Success with code 0 is reported as soon as SdkCenterManger.init returns.
        this.callBack.initOnFinish("初始化成功", 0);

	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
        // Taken before the login view opens, so the online time reported later includes time spent
        // in the login screen.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        LogUtil.log("登陆开始--");
        SdkCenterManger.getInstance().showloginView(activity, new SamsungLoginCallback(this));
	}

	@Override
	public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
        // Unlike login, this does not reset loginTime or PhoneInfoUtil.isFirst.
        SdkCenterManger.getInstance().showReloginView(activity, new SamsungReloginCallback(this));
	}

	@Override
	public boolean isAccountCenterSupported(Activity activity) {
		this.activity = activity;
		boolean support = false;
		return support;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setFlowView(Activity activity, boolean isShow) {
		this.activity = activity;
        // The float view is always asked to hide, whatever isShow holds.
        SdkCenterManger.getInstance().controlFlowView(activity, false);

    }

	@Override
	public void setDebugMode(boolean isDebug) {
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
		String result = null;
        LogUtil.log(userId);
        // With no logged-in user it returns the text "null", not a null reference.
        if (TextUtils.isEmpty(userId)) {
            result = "null";
            return result;
        }

        chargeInfo.setUid(userId);
        ApiClient apiClient = ApiClient.getInstance(activity);
        String s = apiClient.createOrder(chargeInfo,channelName);
		try {
			// A reply of {"order_id":"A12"} yields "A12". An empty reply, a missing key or
			// unparsable text leaves result null.
			if (!TextUtils.isEmpty(s)){
				JSONObject jsonObject = new JSONObject(s);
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
	public boolean exit(Activity activity) {
		this.activity = activity;
		boolean support = false;
		return support;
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
		// The product id must be an integer string, or parseInt throws NumberFormatException
		// before the pay view opens.
		productId = Integer.parseInt(chargeInfo.getProductId());
		String params = buildPayParams(userId, chargeInfo.getCallBackInfo(),productId,
				chargeInfo.getAmount()/100f, chargeInfo.getOrderId());
		IAppPay.startPay(activity, params, payCallback);
		LogUtil.log("调用支付--");
	}
	private String buildPayParams(String userId, String callBackInfo,int productId, float price, String orderId){
		IAppPayOrderUtils order = new IAppPayOrderUtils();
		order.setAppid(samsungData0);
		order.setWaresid(productId);
		order.setCporderid(orderId);
		order.setAppuserid(userId);
		order.setPrice(price);
		order.setCpprivateinfo(callBackInfo);
		order.setNotifyurl(notifyUrl);
		// All order fields must be set before getTransdata builds the parameter string that
		// startPay takes.
		return order.getTransdata(samsungData1);
	}
	private int productId;
	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// Without a logged-in user nothing is sent. Otherwise the report runs on a new thread, off
		// the caller's thread.
		if (!TextUtils.isEmpty(userId)) {
            Thread thread = new Thread(new SamsungExtendDataTask(this,activity, extendData));
            thread.start();
        }


    }

}
