/*
 * Stand-in for the MoMo game SDK (outside code, a sign-in service, not rebuilt): its login signs
 * in the account StandIn names (none: cancelled, code 2), answering on the main thread; an
 * authorisation result is answered the same way. It keeps whether the app is in front.
 */
package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

import standin.StandIn;

public class MDKMomo {
    private static final MDKMomo INSTANCE = new MDKMomo();

    private MDKPersional user;
    private boolean active;

    public static MDKMomo defaultMDKMomo() {
        return INSTANCE;
    }

    public void login(Activity activity, final HttpCallBack callBack) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callBack.onFailure(2, "cancelled");
                    return;
                }
                user = new MDKPersional(account, account, "momo-" + account);
                callBack.onSuccess(user);
            }
        });
    }

    public void loginWithAuth(int requestCode, int resultCode, Intent data, HttpCallBack callBack, Activity activity) {
        login(activity, callBack);
    }

    /** The user signed in, or null. */
    public MDKPersional getUser() {
        return user;
    }

    public void appBecomeActive() {
        active = true;
    }

    public void appBecomeBackgroud() {
        active = false;
    }

    /** Whether the app is in front. */
    public boolean isActive() {
        return active;
    }
}
