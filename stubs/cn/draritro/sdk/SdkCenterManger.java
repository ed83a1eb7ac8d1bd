/*
 * Stand-in for the 3k login SDK (outside code, a sign-in and payment service, not rebuilt). Its
 * login view signs in the account StandIn names (none: the user cancels, code 2); its payment
 * view pays as StandIn says (unpaid unless a test sets it) and broadcasts the result as the SDK
 * does; its exit dialog answers "exit". Results come on the main thread.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;

import standin.StandIn;

public class SdkCenterManger {
    private static SdkCenterManger instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private KkkinitInfo initInfo;
    private String uid = "";
    private boolean debuggable;
    private boolean flowViewShown;

    public static synchronized SdkCenterManger getInstance() {
        if (instance == null) {
            instance = new SdkCenterManger();
        }
        return instance;
    }

    public void init(Activity activity, KkkinitInfo info) {
        initInfo = info;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void showloginView(Activity activity, final LoginCallBack callBack) {
        final String account = StandIn.account;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.callback(2, "", "", "", "");
                    return;
                }
                uid = account;
                callBack.callback(0, account, System.currentTimeMillis() + "", "", "");
            }
        });
    }

    /** Switch account: the user signs out and in again. */
    public void showReloginView(Activity activity, LoginCallBack callBack) {
        uid = "";
        showloginView(activity, callBack);
    }

    public String getUid() {
        return uid;
    }

    public void controlFlowView(Activity activity, boolean show) {
        flowViewShown = show && initInfo != null;
    }

    /** Whether the float button shows. */
    public boolean isFlowViewShown() {
        return flowViewShown;
    }

    public void showChargeView(final Activity activity, KkkPayInfo payInfo) {
        final boolean paid = StandIn.paid;
        main.post(new Runnable() {
            @Override
            public void run() {
                activity.sendBroadcast(new Intent("cn.draritro.sdk.pay.action").putExtra("code", paid ? 0 : 1));
            }
        });
    }

    public void showExitView(Activity activity, final ExitCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFinish("exit", 0);
            }
        });
    }

    public void DoRelease(Activity activity) {
        uid = "";
        flowViewShown = false;
    }
}
