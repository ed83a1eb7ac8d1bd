/*
 * Stand-in for the AnFeng pay SDK (outside code, a sign-in and payment service, not rebuilt): its
 * login signs in the account StandIn names (none: cancelled), its pay screen pays as StandIn says
 * (unpaid unless a test sets it; before a login it fails), and its logout signs the user out. It
 * keeps the float ball and the role it was given. Results come on the main thread.
 */
package com.anfeng.pay;

import android.app.Activity;

import com.anfeng.pay.inter.LoginCallback;
import com.anfeng.pay.inter.LogoutCallback;
import com.anfeng.pay.inter.PayCallback;

import standin.StandIn;

public class AnFengPaySDK {
    private static final AnFengPaySDK INSTANCE = new AnFengPaySDK();

    private String appId;
    private String user;
    private boolean floatBall;
    private String roleName;

    public static AnFengPaySDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    public void login(Activity activity, final LoginCallback callback) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callback.onLoginCancel();
                } else if (appId == null) {
                    callback.onLoginFailure();
                } else {
                    user = account;
                    callback.onLoginSuccess(account, appId + "-" + account, "");
                }
            }
        });
    }

    public void pay(Activity activity, String orderId, float money, String productName, final PayCallback callback) {
        final boolean paid = StandIn.paid;
        final boolean signedIn = user != null;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (!signedIn) {
                    callback.onPayFailure("not signed in");
                } else if (paid) {
                    callback.onPaySuccess("paid");
                } else {
                    callback.onPayCancel();
                }
            }
        });
    }

    public void logout(Activity activity, final LogoutCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                user = null;
                floatBall = false;
                callback.onLogout();
            }
        });
    }

    public void addFloatBall(Activity activity) {
        floatBall = true;
    }

    /** Whether the float ball shows. */
    public boolean hasFloatBall() {
        return floatBall;
    }

    public void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String serverId,
            String serverName) {
        this.roleName = roleName;
    }

    /** The role name it was last given. */
    public String getRoleName() {
        return roleName;
    }
}
