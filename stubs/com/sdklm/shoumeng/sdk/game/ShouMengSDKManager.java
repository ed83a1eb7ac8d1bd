/*
 * Stand-in for the ShouMeng SDK (outside code, a sign-in and payment service, not rebuilt): init
 * fails unless GameApplication.init ran; its login signs in the account StandIn names (none:
 * cancelled, code 2); its pay screen pays as StandIn says (unpaid unless a test sets it; before a
 * login it fails); its exit dialog answers "exit". Every result goes to the init listener on the
 * main thread. It keeps its float view.
 */
package com.sdklm.shoumeng.sdk.game;

import android.app.Activity;

import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnExitListener;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.app.GameApplication;

import standin.StandIn;

public class ShouMengSDKManager {
    private static final ShouMengSDKManager INSTANCE = new ShouMengSDKManager();

    private OnSDKListener listener;
    private String user;
    private int sessions;
    private boolean floatShown;

    public static ShouMengSDKManager getInstance(Activity activity) {
        return INSTANCE;
    }

    public void sdkInit(SDKInitInfo info) {
        listener = info.sdkListener;
        final boolean ready = GameApplication.isReady();
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onInit(ready ? 0 : 1, ready ? "ok" : "GameApplication.init did not run");
            }
        });
    }

    public void sdkLogin(SDKLoginInfo info) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onLogin(2, "", "");
                } else {
                    user = account;
                    listener.onLogin(0, account, "sm-" + (++sessions));
                }
            }
        });
    }

    public void sdkLogout() {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                user = null;
                listener.onLogout();
            }
        });
    }

    public void sdkPay(final SDKPaymentInfo info) {
        final boolean paid = StandIn.paid && user != null && info.payType == 1;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onPay(paid ? 0 : 1, info.cpOrderId);
            }
        });
    }

    public void sdkFloat(boolean show) {
        floatShown = show;
    }

    /** Whether the float view shows. */
    public boolean isFloatShown() {
        return floatShown;
    }

    public void onSdkResume(Activity activity) {
    }

    public void onSdkPause(Activity activity) {
    }

    public void sdkDestroy() {
        user = null;
        floatShown = false;
    }

    public void exit(Activity activity, final OnExitListener exitListener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                exitListener.onExit(true);
            }
        });
    }
}
