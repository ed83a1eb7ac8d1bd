/*
 * init must run first, because it stores the game callback, starts Matrix and reads the
 * orientation and debug flags that later intents use. login opens the SDK login page with
 * AccessTokenCallback, which starts UserInfoTask. That task reports the result to the game and, on
 * success, calls startAntiAddictionCheck. The callback classes read and write this object's
 * package-private fields (activity, callBack, progressDialog, loginTask, accessToken, userInfo),
 * so they all share one plugin instance's state.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.QihooUserInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONObject;

/**
 * Channel adapter for the Qihoo game center SDK. Only init, login, exit (the platform view) and
 * destroy reach the SDK; the other interface methods just remember the activity.
 */
public class QihooLoginPlugin implements ChannelSdk {

    /**
     * 屏幕方向  true 横屏  false 竖屏
     */
    private boolean landScape;


    /**
     * Set from initInfo in init and sent as social_share_debug in the login intent; setDebugMode
     * leaves it untouched.
     */
    private boolean debug;

    protected QihooUserInfo userInfo;
    protected String accessToken;

    /**
     * Every interface method overwrites this, so toasts, intents and callbacks use the activity
     * from the latest call.
     */
    Activity activity;

    /**
     * Set only in init; the login callback classes report success or failure through it.
     */
    CommonSdkCallBack callBack;

    private static long lastActionTime = 0;

    /**
     * AccessTokenCallback shows it, UserInfoTask dismisses it on completion and
     * LoginCancelListener cancels it.
     */
    ProgressDialog progressDialog;

    /**
     * Holds the latest verification task; AccessTokenCallback cancels the old one before storing a
     * new one.
     */
    UserInfoTask loginTask;

    /**
     * 调用登录界面的时需要初始化一个登录回调对象，获取登录的结果
     */
    private IDispatcherCallback loginCallback = new AccessTokenCallback(this);


    /**
     * 容器页面的回调
     */
    private IDispatcherCallback invokeCallback = new ContainerResultCallback(this);

    private final String platformName = "360socialdata";

    public QihooLoginPlugin() {
    }

    /**
     * A null or invalid info shows a toast and returns false.
     */
    private boolean checkLoggedIn(QihooUserInfo info) {

        boolean isLoggedIn = info != null && info.isValid();
        if (!isLoggedIn) {
            Toast.makeText(activity, "需要登录才能执行此操作", Toast.LENGTH_SHORT).show();
        }
        return isLoggedIn;
    }

    /**
     * Walks data.user_login_res.data.accessinfo.user_me; bad JSON or any missing level returns
     * null instead of throwing.
     */
    QihooUserInfo parseUserInfo(String rawJson) {
        try {
            JSONObject json = new JSONObject(rawJson);
            return QihooUserInfo.parseUserInfo(json.getJSONObject("data").getJSONObject("user_login_res").getJSONObject("data").getJSONObject("accessinfo").getJSONObject("user_me"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads data.access_token; null comes back when the text is not JSON or either key is missing.
     */
    String parseAccessToken(String rawJson) {
        try {
            JSONObject json = new JSONObject(rawJson);
            return json.getJSONObject("data").getString("access_token");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true, after toasting the raw text, only when the text parses and errno is absent or
     * -1. For example, {"errno":0} gives false, {"data":{}} gives true, and text that does not
     * parse also gives false.
     */
    boolean handleErrorResponse(String rawJson) {
        try {
            JSONObject json = new JSONObject(rawJson);
            int errno = json.optInt("errno", -1);
            if(errno == -1) {
                Toast.makeText(this.activity, rawJson, Toast.LENGTH_LONG).show();
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Needs activity set, which login does just before calling this.
     */
    protected void startLogin() {
        Intent loginIntent = this.buildLoginIntent(this.landScape);
        Matrix.execute(this.activity, loginIntent, this.loginCallback);
    }

    /**
     * Without a valid user this only shows the checkLoggedIn toast and never reaches the SDK.
     */
    protected void startAntiAddictionCheck(String token, QihooUserInfo userInfo) {
        if (checkLoggedIn(userInfo)) {

            LogUtil.log("调用防沉迷");
            Intent intent = this.buildAccessIntent(token, userInfo != null ? userInfo.getId() : null);
            IDispatcherCallback callback = new AntiAddictionCallback(this);
            Matrix.execute(this.activity, intent, callback);
        }

    }

    /**
     * Packs token, user id and function code 2052 into a ContainerActivity intent for
     * Matrix.execute.
     */
    private Intent buildAccessIntent(String token, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", token);
        bundle.putString("qihoo_user_id", id);
        bundle.putInt("function_code", 2052);
        Intent intent = new Intent(this.activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * true requests landscape, matching the landScape field taken from init.
     */
    private Intent buildLoginIntent(boolean screenOrientation) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        // 设置界面方向
        intent.putExtra("screen_orientation", screenOrientation);
        intent.putExtra("function_code", 257);

        //是否显示关闭按钮
        intent.putExtra("login_show_close_icon", true);
        //是否支持离线模式
        intent.putExtra("support_offline", false);
        //是否显示自动登录开关
        intent.putExtra("show_autologin_switch", true);
        //是否隐藏欢迎界面
        intent.putExtra("hide_wellcom", false);
        //是否无界面自动登录
        intent.putExtra("autologin_noui", false);
        //自动登录失败时是否弹出登录界面
        intent.putExtra("show_dlg_on_failed_autologin", false);
        //是否开启社交分享调试
        intent.putExtra("social_share_debug", debug);
        return intent;
    }

    /**
     * Opens the SDK exit page through invokeActivity with ContainerResultCallback and returns true
     * without waiting for its result.
     */
    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putInt("function_code", 2050);
        bundle.putString("ui_background_pictrue", "");
        Intent intent = new Intent(this.activity, ContainerActivity.class);
        intent.putExtras(bundle);
        Matrix.invokeActivity(this.activity, intent, invokeCallback);
        return true;
    }


    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        startLogin();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        this.activity = activity;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        this.activity = activity;
        return null;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
        Matrix.destroy(this.activity);
    }

    /**
     * Does nothing; the debug flag comes only from init.
     */
    @Override
    public void setDebugMode(boolean isDebug) {

    }

    /**
     * The landScape argument is not stored; orientation stays as read in init.
     */
    @Override
    public void setFlowView(Activity activity, boolean landScape) {
        this.activity = activity;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    /**
     * initInfo must be non-null; its flags are read after Matrix.init, so a null throws once the
     * SDK is already initialised.
     */
    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {

        this.activity = activity;
        this.callBack = callBack;
        Matrix.init(this.activity);
        this.landScape = initInfo.isLandScape();
        this.debug = initInfo.isDebug();
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;

    }
}
