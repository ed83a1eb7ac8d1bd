/*
 * Stand-in for the Muzhiwan SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds (1); its login signs in the account StandIn names (none: cancelled, 4) and answers its
 * token; its pay screen reports the start (-1), then pays as StandIn says (1; unpaid unless a
 * test sets it: 0), failing before a login. Gift codes are refused (0). Results come on a worker
 * thread, as the SDK's do.
 */
package com.muzhiwan.sdk.core;

import android.app.Activity;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;
import com.muzhiwan.sdk.core.callback.MzwLoignCallback;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.core.callback.MzwPostGiftCodeCallback;
import com.muzhiwan.sdk.service.MzwOrder;

import standin.StandIn;

public class MzwSdkController {
    private static final MzwSdkController INSTANCE = new MzwSdkController();

    private String user;

    public static MzwSdkController getInstance() {
        return INSTANCE;
    }

    public void doUpdateAuto(boolean auto) {
    }

    public void init(Activity activity, int orientation, boolean autoLogin, final MzwInitCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(1, "ok");
            }
        }).start();
    }

    public void doLogin(final MzwLoignCallback callback) {
        final String account = StandIn.account;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callback.onResult(4, "cancelled");
                } else {
                    user = account;
                    callback.onResult(1, "mzw-" + account);
                }
            }
        }).start();
    }

    public void doLogout() {
        user = null;
    }

    public void doPay(final MzwOrder order, final MzwPayCallback callback) {
        final boolean paid = StandIn.paid && user != null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(-1, order);
                callback.onResult(paid ? 1 : 0, order);
            }
        }).start();
    }

    public void doPostGiftCode(String code, MzwPostGiftCodeCallback callback) {
        callback.onResult(0, "unknown code " + code);
    }

    public void destory() {
        user = null;
    }
}
