package cn.draritro.commonsdk.channel;

import android.app.Activity;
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

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.PromptManager;
import com.lewanduo.sdk.util.RoundView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LewanSdkImpl implements ChannelSdk {

	Activity activity;
	CommonSdkCallBack callBack;
	static long loginStartTime = 0;
	String channelId;
	String userId = null;
	String code = null;
	String registTime = null;
	String password;
	private String verifyUrl = "http://lewanduo.com/mobile/user/verifyToken.html";

	private Handler handler = new TokenVerifyHandler(LewanSdkImpl.this);

	@Override
	public boolean isAccountCenterSupported(Activity arg0) {
		activity = arg0;
		return false;
	}

	@Override
	public boolean isRealNameSupported(Activity arg0) {
		activity = arg0;
		return false;
	}

	@Override
	public boolean logout(Activity arg0) {
		this.activity = arg0;
		return false;
	}

	@Override
	public void init(Activity arg0, CommonSdkInitInfo arg1,
			CommonSdkCallBack arg2) {
		this.activity = arg0;
		this.callBack = arg2;
		if (arg1 == null) {
			arg2.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
		} else if (PhoneInfoUtil.getAppId(arg0) == 0) {
			arg2.initOnFinish("初始化失败,参数为空", -1);
		} else {
			final HashMap<String, String> gameInfoMap = new HashMap<String, String>();
			gameInfoMap.put("app_id",
					PhoneInfoUtil.getAppId(arg0) + "");
			LwService.getInstance().init(arg0, gameInfoMap);
			arg2.initOnFinish("初始化成功", 0);
		}

	}

	@Override
	public void login(Activity arg0, CommonSdkLoginInfo arg1) {
		this.activity = arg0;
		PhoneInfoUtil.isFirst = true;
		loginStartTime = System.currentTimeMillis();
		LogUtil.log("登陆开始");
		LwService.getInstance().goToLogin(new LoginStateListener(this));
	}

	@Override
	public void submitExtendData(Activity arg0, CommonSdkExtendData arg1) {
		new Thread(new LoginRoleReportTask(this, arg1,
				arg0)).start();
	}

	@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
	@Override
	public void pay(Activity arg0, CommonSdkChargeInfo arg1) {
		this.activity = arg0;
		final HashMap ordInfoMap = new HashMap();
		ordInfoMap.put("app_id",
				PhoneInfoUtil.getAppId(arg0) + "");
		ordInfoMap.put("code", this.code);
		ordInfoMap.put("rolename", arg1.getRoleName());
		ordInfoMap.put("serverId", arg1.getServerId());
		ordInfoMap.put("expandMsg", PhoneInfoUtil.getAppId(arg0)
				+ "");
		ordInfoMap.put("gamePrivateKey",
				PhoneInfoUtil.getGamePrivateKey(LewanSdkImpl.this.activity)
						+ "");
		ordInfoMap.put("lewanPublicKey",
				PhoneInfoUtil.getGamePublicKey(LewanSdkImpl.this.activity)
						+ "");
		ordInfoMap.put("gameUserCreateTime", this.registTime);
		ordInfoMap.put("gameProductName", arg1.getProductName());
		ordInfoMap.put("gameBackUrl", ("http://platform.example/platform_api/?channel=lewan&ac=notify&game_id="+PhoneInfoUtil.getGameId(arg0)));
		ordInfoMap.put("testOrOk", "ok");
		if((arg1.getAmount()==0)){
			ordInfoMap.put("gamePayMod", "0");
			ordInfoMap.put("gamePayMoney", arg1.getAmount());
		}else{
			ordInfoMap.put("gamePayMod", "1");
			ordInfoMap.put("gamePayMoney", arg1.getAmount()/100);
		}
		ordInfoMap.put("gameOrderId", arg1.getOrderId());
		HashMap logInfoMap = new HashMap(ordInfoMap);
		logInfoMap.remove("gamePrivateKey");
		LogUtil.log("LwService.getInstance().goToYBALPay"+logInfoMap);
		LwService.getInstance().goToYBALPay(ordInfoMap,new LewanPayCallback(this));
	}

	@SuppressWarnings("deprecation")
	@Override
	public String createOrder(CommonSdkChargeInfo arg0, Activity arg1) {
		if (TextUtils.isEmpty(this.userId)) {
			return "null";
		}
		arg0.setUid(this.userId);
		String result = ApiClient.getInstance(arg1).createOrder(arg0,
				"lewan");
		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject jresult = new JSONObject(result);
				if (jresult.has("order_id")) {
					return jresult.getString("order_id");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void setDebugMode(boolean arg0) {

	}

	@Override
	public void setFlowView(Activity arg0, boolean arg1) {
		this.activity = arg0;
		if (TextUtils.isEmpty(this.userId)) {
			return;
		}
		// 是否显示浮标
		if (arg1) {
			RoundView.getInstance(arg0).showRoundView();
		} else {
			RoundView.getInstance(arg0).dismissRoundView();
		}
	}

	@Override
	public void onDestroy(Activity context) {
		this.activity = context;
		RoundView.getInstance(context).removeView();
	}

	@Override
	public boolean exit(Activity arg0) {
		this.activity = arg0;
		PromptManager.showExitSystem(LewanSdkImpl.this.activity, new ExitDialogListener(this));
		return true;
	}

	@Override
	public void switchAccount(Activity arg0, CommonSdkLoginInfo arg1) {
		this.activity = arg0;
		this.login(arg0, arg1);
	}

	void notifyCallBack(int code) {
		CallbackUtil.loginFailed(activity, callBack, code);
	}


}
