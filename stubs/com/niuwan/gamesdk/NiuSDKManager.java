/*
 * Stand-in for the Niuwan (Huasuo) SDK (outside code, a sign-in and payment service, not
 * rebuilt): login signs in the account StandIn names as the role (none: failed); payment pays as
 * StandIn says, unpaid unless a test sets it. Answers come on the main thread.
 */
package com.niuwan.gamesdk;

import android.app.Activity;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;
import com.niuwan.gamesdk.sdkinterface.ILoginCallbackListener;
import com.niuwan.gamesdk.sdkinterface.IPayCallbackListener;

import standin.StandIn;

public class NiuSDKManager {
    private static NiuSDKManager instance;

    private String roleId;

    public static NiuSDKManager init(Activity activity) {
        instance = new NiuSDKManager();
        return instance;
    }

    public static NiuSDKManager getInstance() {
        return instance;
    }

    public void initialAppInfo(int appId, String appKey) {
    }

    public void initialAppInfo(int appId, String appKey, int channel) {
    }

    public void niuLogin(Activity activity, final ILoginCallbackListener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                roleId = account;
                if (account == null) {
                    listener.onNiuLoginFail(-1);
                } else {
                    listener.onNiuLoginSuccess();
                }
            }
        });
    }

    public String getLoginRoleId() {
        return roleId;
    }

    public String getLoginRoleName() {
        return roleId;
    }

    public String getLoginRoleToken() {
        return roleId == null ? null : "token-" + roleId;
    }

    public void niuPay(Activity activity, final NiuOrderInfo order, final IPayCallbackListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onNiuPaySuccess(order);
                } else {
                    listener.onNiuPayFail(-1);
                }
            }
        });
    }
}
