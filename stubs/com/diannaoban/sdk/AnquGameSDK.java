/*
 * Stand-in for the Anqu SDK (outside code, a sign-in and payment service, not rebuilt): login
 * signs in the account StandIn names (none: cancelled) and answers {"uid","token","userName"};
 * payment pays as StandIn says, unpaid unless a test sets it; role data is taken and kept.
 */
package com.diannaoban.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class AnquGameSDK {
    private static final AnquGameSDK instance = new AnquGameSDK();

    private JSONObject lastExtendData;

    public static AnquGameSDK defaultSDK() {
        return instance;
    }

    public void init(Activity activity, String appId, String appKey) {
    }

    public void login(Activity activity, final AnquListener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onFailed(-1, "login cancelled");
                    return;
                }
                try {
                    listener.onSuccess(new JSONObject().put("uid", account).put("token", "token-" + account)
                            .put("userName", account).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public void pay(Activity activity, String orderId, int amount, String productName, final AnquListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onSuccess("paid");
                } else {
                    listener.onFailed(-1, "pay cancelled");
                }
            }
        });
    }

    public void submitExtendData(Activity activity, String type, JSONObject data) {
        lastExtendData = data;
    }

    /** The last role data the game submitted. */
    public JSONObject lastExtendData() {
        return lastExtendData;
    }
}
