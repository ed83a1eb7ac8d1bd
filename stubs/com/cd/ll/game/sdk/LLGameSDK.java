/*
 * Stand-in for the LL game SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds; login signs in the account StandIn names (none: cancelled) and answers
 * {"uid","token","userName"}; payment pays as StandIn says, unpaid unless a test sets it; role
 * data is taken and kept.
 */
package com.cd.ll.game.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class LLGameSDK {
    private static final LLGameSDK instance = new LLGameSDK();

    private JSONObject lastRoleData;

    public static LLGameSDK getInstance() {
        return instance;
    }

    private static void answer(final SDKCallBackListener listener, final int code, final String data) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.callBack(code, data);
            }
        });
    }

    public void init(Activity activity, String appId, String appKey, SDKCallBackListener listener) {
        answer(listener, 0, "");
    }

    public void login(Activity activity, SDKCallBackListener listener) {
        String account = StandIn.account;
        if (account == null) {
            answer(listener, -1, "login cancelled");
            return;
        }
        try {
            answer(listener, 0, new JSONObject().put("uid", account).put("token", "token-" + account)
                    .put("userName", account).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void pay(Activity activity, String orderId, int amount, String productName, SDKCallBackListener listener) {
        answer(listener, StandIn.paid ? 0 : -1, StandIn.paid ? "paid" : "pay cancelled");
    }

    public void submitRoleData(Activity activity, JSONObject role, SDKCallBackListener listener) {
        lastRoleData = role;
        answer(listener, 0, "");
    }

    /** The last role data the game submitted. */
    public JSONObject lastRoleData() {
        return lastRoleData;
    }
}
