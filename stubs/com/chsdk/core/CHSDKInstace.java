/*
 * Stand-in for the CH SDK (outside code, a sign-in and payment service, not rebuilt): its login
 * panel signs in the account StandIn names (none: cancelled), with a numeric uid made from it;
 * its pay panel pays as StandIn says, unpaid unless a test sets it, and tells only a payment;
 * reports succeed.
 */
package com.chsdk.core;

import android.app.Activity;

import com.chsdk.callback.HttpDataCallBack;
import com.chsdk.callback.UserLoginCallBack;
import com.chsdk.callback.UserPayCallBack;
import com.chsdk.entity.PayOrderEntity;

import standin.StandIn;

public class CHSDKInstace {
    public static void CH_SDKInit(Activity activity) {
    }

    public static void CH_UserRegLoginPanel(final UserLoginCallBack callBack, boolean autoLogin) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.Canel();
                } else {
                    callBack.Success(account.hashCode() & 0x7fffffffL, "token-" + account);
                }
            }
        });
    }

    public static void CH_UserLogout() {
    }

    public static void CH_PayActionPanel(final String orderId, String serverId, int money, int rate, String productName,
            final UserPayCallBack callBack) {
        if (StandIn.paid) {
            StandIn.onMain(new Runnable() {
                @Override
                public void run() {
                    callBack.PaySuccess(new PayOrderEntity(orderId));
                }
            });
        }
    }

    private static void reported(final HttpDataCallBack callBack) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.HttpSuccess("0");
            }
        });
    }

    public static void CH_EnterGame(String serverId, String serverName, String roleId, String roleName,
            HttpDataCallBack callBack) {
        reported(callBack);
    }

    public static void CH_UserUpLevel(String serverId, String roleName, int level, HttpDataCallBack callBack) {
        reported(callBack);
    }
}
