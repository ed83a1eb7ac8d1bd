/*
 * Stand-in for the 37wan SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds; login and change account sign in the account StandIn names (none: the user cancels)
 * and answer with its token; payment pays as StandIn says, unpaid unless a test sets it; its
 * logout dialog answers "exit"; role data is taken and sent nowhere.
 */
package com.sqwan.msdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

import java.util.HashMap;

import standin.StandIn;

public class SQwanCore {
    private static final SQwanCore instance = new SQwanCore();

    private SQResultListener switchAccountListener;

    public static SQwanCore getInstance() {
        return instance;
    }

    private static void answer(final SQResultListener listener, final Bundle success, final String failure) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (success != null) {
                    listener.onSuccess(success);
                } else {
                    listener.onFailture(-1, failure);
                }
            }
        });
    }

    private static Bundle signIn() {
        String account = StandIn.account;
        if (account == null) {
            return null;
        }
        Bundle session = new Bundle();
        session.putString("token", account);
        session.putString("gid", "1");
        session.putString("pid", "1");
        return session;
    }

    public void init(Activity activity, String appKey, SQResultListener listener) {
        answer(listener, new Bundle(), null);
    }

    public void setSwitchAccountListener(SQResultListener listener) {
        switchAccountListener = listener;
    }

    public void login(Activity activity, SQResultListener listener) {
        answer(listener, signIn(), "login cancelled");
    }

    public void changeAccount(Activity activity, SQResultListener listener) {
        answer(listener, signIn(), "change cancelled");
    }

    public void logout(Activity activity, SQResultListener listener) {
        answer(listener, new Bundle(), null);
    }

    public void pay(Activity activity, String orderId, String productName, String productDesc, String serverId,
            String serverName, String callbackInfo, String roleId, String roleName, int roleLevel, float money,
            int rate, SQResultListener listener) {
        answer(listener, StandIn.paid ? new Bundle() : null, "pay cancelled");
    }

    public void creatRole(Activity activity, String serverId) {
    }

    public void submitRoleInfo(HashMap roleInfo) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
