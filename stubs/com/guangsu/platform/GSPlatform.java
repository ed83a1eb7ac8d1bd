/*
 * Stand-in for the GuangSu platform SDK (outside code, a sign-in and payment service, not
 * rebuilt): before init it fails everything (0); its login signs in the account StandIn names
 * (none: cancelled, 2); its pay screen pays as StandIn says (unpaid unless a test sets it), and an
 * order for no money fails; logout signs out. Codes: 1 success. Results come on the main thread.
 */
package com.guangsu.platform;

import android.app.Activity;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.listener.OnLogoutListener;
import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.guangsu.platform.model.GSUserInfo;

import standin.StandIn;

public class GSPlatform {
    private static final GSPlatform INSTANCE = new GSPlatform();

    private GSAppInfo appInfo;
    private GSUserInfo user;

    public static void init(Activity activity, GSAppInfo info) {
        INSTANCE.appInfo = info;
    }

    public static GSPlatform getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, final OnLoginListener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (appInfo == null) {
                    listener.loginCallback(0, null);
                } else if (account == null) {
                    listener.loginCallback(2, null);
                } else {
                    user = new GSUserInfo(account, account);
                    listener.loginCallback(1, user);
                }
            }
        });
    }

    public void logout(Activity activity, final OnLogoutListener listener) {
        final boolean signedIn = user != null;
        user = null;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.logoutCallback(signedIn ? 1 : 0);
            }
        });
    }

    public void placeOrder(Activity activity, final GSOrderInfo order, final OnOrderListener listener) {
        final boolean paid = StandIn.paid && user != null && !"0".equals(order.getMoney());
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.orderCallback(paid ? 1 : 0, order);
            }
        });
    }
}
