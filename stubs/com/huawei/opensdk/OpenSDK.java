/*
 * Stand-in for the Huawei game SDK's entry (outside code, a sign-in service, not rebuilt): start()
 * signs in the account StandIn names (none: login status 0) and hands the user info to the
 * listener given at init.
 */
package com.huawei.opensdk;

import android.app.Activity;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

import java.util.HashMap;

import standin.StandIn;

public class OpenSDK {
    private static UserInfo listener;

    public static int init(Activity activity, String appId, String cpId, String buoyKey, UserInfo userInfo) {
        listener = userInfo;
        return 0;
    }

    public static void start() {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> info = new HashMap<String, String>();
                info.put("loginStatus", account == null ? "0" : "1");
                if (account != null) {
                    info.put("userID", account);
                    info.put("userName", account);
                    info.put("accesstoken", "token-" + account);
                }
                listener.dealUserInfo(info);
            }
        });
    }
}
