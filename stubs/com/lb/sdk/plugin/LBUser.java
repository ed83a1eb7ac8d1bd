/*
 * Stand-in for the LB SDK's user part (outside code, a sign-in service): login signs in the
 * account StandIn names (none: the user cancels); it has an exit dialog, which answers "exit".
 */
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

import standin.StandIn;

public class LBUser {
    private static final LBUser instance = new LBUser();

    public static LBUser getInstance() {
        return instance;
    }

    public void login() {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                LBSDK.getInstance().getSDKListener().onLoginResult(account == null
                        ? new LoginResult(0, null, null)
                        : new LoginResult(1, account, System.currentTimeMillis() / 1000 + ""));
            }
        });
    }

    public void logout() {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                LBSDK.getInstance().getSDKListener().onLogout(new Response(1));
            }
        });
    }

    public void exit() {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                LBSDK.getInstance().getSDKListener().onExit(new Response(1));
            }
        });
    }

    /** Exit and logout are supported. */
    public boolean isSupport(String feature) {
        return "exit".equals(feature) || "logout".equals(feature);
    }
}
