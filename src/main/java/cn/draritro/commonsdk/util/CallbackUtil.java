package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import org.json.JSONObject;

/**
 * Reports the channels' login and charge results to the game. A channel login is first verified
 * by the platform server; LoginResultHandler takes the reply on the main thread.
 */
public class CallbackUtil {
    /** The activity, callback and channel handler of the login being verified. */
    public static Activity activity;
    public static CommonSdkCallBack callBack;
    public static Handler handler;

    private static CallbackUtil instance;

    private final LoginResultHandler resultHandler = new LoginResultHandler(this);

    /** The first call must come from the main thread, whose looper the result handler uses. */
    public static synchronized CallbackUtil getInstance() {
        if (instance == null) {
            instance = new CallbackUtil();
        }
        return instance;
    }

    public static void payResult(CommonSdkCallBack cb, int code) {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = code;
        // Only code 0 counts as finished; any other code gets the unfinished text.
        info.desc = code == 0 ? "充值流程完成" : "充值流程未完成";
        cb.chargeOnFinish(info.toString(), code);
    }

    public static void loginFailed(Activity act, CommonSdkCallBack cb, int code) {
        // userId and userName of the shared result are left as they were; only the code and time
        // change.
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        info.statusCode = code;
        // Milliseconds since the epoch, as decimal text.
        info.timestamp = System.currentTimeMillis() + "";
        cb.loginOnFinish(info.toString(), code);
    }

    public static void loginSuccess(Activity act, String uid, String name, String channel, CommonSdkCallBack cb) {
        loginSuccess(act, uid, name, channel, cb, null);
    }

    /**
     * A channel login: verified by the platform server on a worker thread; the reply goes to
     * LoginResultHandler, which reports the login or hands it to the channel's handler.
     */
    public static void loginSuccess(final Activity act, final String uid, final String name, final String channel,
            CommonSdkCallBack cb, Handler channelHandler) {
        // Kept statically for the reply; a second call before the first reply overwrites them, so
        // both replies go to the latest caller.
        activity = act;
        callBack = cb;
        handler = channelHandler;
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        // statusCode is not set here; it keeps its last value until login or loginFailed writes
        // it.
        info.userId = uid;
        info.userName = name;
        info.timestamp = System.currentTimeMillis() + "";
        // Taken on the calling thread, which also creates the instance there on first use; see
        // getInstance.
        final Handler results = getInstance().resultHandler;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Blocks on the worker thread; the reply goes to the handler as the message object
                // with what 0.
                String reply = ApiClient.getInstance(act).verifyPlatformLogin(uid, name, channel);
                results.obtainMessage(0, reply).sendToTarget();
            }
        });
    }

    /** The final report of a verified login. */
    public static void login(Activity act, String userId, String userName, CommonSdkCallBack cb) {
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        info.userId = userId;
        info.userName = userName;
        info.statusCode = 0;
        info.timestamp = System.currentTimeMillis() + "";
        cb.loginOnFinish(info.toString(), 0);
    }

    /** The channel switched the account: the new one is verified and reported as a login. */
    public static void notifyLoginInfo(Activity act, CommonBackLoginInfo info, String channel, CommonSdkCallBack cb) {
        // Only userId and userName of info are used.
        loginSuccess(act, info.userId, info.userName, channel, cb);
    }

    /** Takes the identity the platform server verified, from json.info, into the login result. */
    void dispatch(int what, JSONObject json) {
        // Without an info object nothing changes; an empty id or name keeps the value the channel
        // set.
        JSONObject info = json.optJSONObject("info");
        if (info == null) {
            return;
        }
        CommonBackLoginInfo login = CommonBackLoginInfo.getInstance();
        String userId = info.optString("user_id");
        if (!TextUtils.isEmpty(userId)) {
            login.userId = userId;
        }
        String userName = info.optString("user_name");
        if (!TextUtils.isEmpty(userName)) {
            login.userName = userName;
        }
    }
}
