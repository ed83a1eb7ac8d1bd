package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

/**
 * Adapter for the Wandoujia games SDK. A login (or a switch from the float window) fetches the
 * player's token on a worker thread; the token handlers report it with the player.
 */
public class WandouChannel implements ChannelSdk {
    /**
     * Set only by init. login, switchAccount and pay call it without a null check, so init must
     * run first.
     */
    static WandouGamesApi gamesApi;
    /**
     * Null before a login and again after a float-window logout. createOrder and submitExtendData
     * check it before use.
     */
    static UnverifiedPlayer player;
    /** Set by a logout in the float window: the next login is a switch of account. */
    static boolean switchUser;
    /** Set when a switch's logout has finished and its login started. */
    static boolean loginNotified;
    /**
     * Stamped when login starts, before the SDK answers. Role reports count seconds from here.
     */
    static long loginTime;

    Activity activity;
    CommonSdkCallBack callback;
    /** Set when the float window's listener has already reported the login. */
    boolean initLoginSuccess;
    /**
     * tokenHandler receives the first login's token and sessionHandler receives a switch's token.
     */
    private final Handler tokenHandler = new WandouTokenHandler(this);
    private final Handler sessionHandler = new WandouSessionHandler(this);

    /** A login: the player's token is fetched, then reported with the player. */
    void notifyLoginSuccess() {
        // The player is read here on the calling thread, before the fetch starts.
        player = gamesApi.getCurrentPlayerInfo();
        new Thread(new WandouTokenFetcher(this, tokenHandler)).start();
    }

    /** A switch of account in the float window: reported as a changed user. */
    void notifySwitchSuccess() {
        player = gamesApi.getCurrentPlayerInfo();
        new Thread(new WandouRefreshTokenFetcher(this, sessionHandler)).start();
    }

    /**
     * Any failure reaches the game as a failed login, keeping its code.
     */
    void notifyResult(int code) {
        CallbackUtil.loginFailed(activity, callback, code);
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        gamesApi = WandouGamesApi.initPlugin(activity, PhoneInfoUtil.getAppIdSting(activity),
                PhoneInfoUtil.getAppkey(activity));
        // The account listener is added before success is reported, so float-window events are
        // heard from the first login on.
        gamesApi.addWandouAccountListener(new WandouFloatAccountListener(this));
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        gamesApi.login(new WandouLoginListener(this));
    }

    /** Logs out first; WandouLogoutListener logs in again. */
    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        gamesApi.logout(new WandouLogoutListener(this, loginInfo));
    }

    @Override
    public String createOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Without a player, the text "null"; null when the server gives no order_id.
        if (player == null) {
            return "null";
        }
        // The Wandoujia player id is the order's uid.
        chargeInfo.setUid(player.getId());
        return ApiClient.getInstance(activity).createOrderId(chargeInfo, "wandou");
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        gamesApi.pay(activity, chargeInfo.getProductName(), chargeInfo.getAmount(), chargeInfo.getOrderId(),
                new OnPayFinishedListener() {
                    @Override
                    public void onPayFinished(boolean success) {
                        // Any unsuccessful payment is reported as -2.
                        CallbackUtil.payResult(callback, success ? 0 : -2);
                    }
                });
    }

    /** The role data with the seconds since login, off the main thread, once a player is known. */
    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData extendData) {
        this.activity = activity;
        if (player == null) {
            return;
        }
        // The id is copied now, so a logout that clears player before the thread runs does not
        // affect this report.
        final String uid = player.getId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                // Whole seconds since loginTime: 30999 ms is sent as "30".
                long online = (System.currentTimeMillis() - loginTime) / 1000;
                ApiClient.getInstance(activity).reportExtendData(uid, extendData, online + "", "wandou");
                PhoneInfoUtil.isFirst = true;
                // Quit first, so loop() runs what is queued, returns, and the thread ends.
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    @Override
    public void setFlowView(Activity activity, boolean visible) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public boolean exit(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public boolean isAccountCenterSupported(Activity activity) {
        return false;
    }

    @Override
    public boolean isRealNameSupported(Activity activity) {
        return false;
    }
}
