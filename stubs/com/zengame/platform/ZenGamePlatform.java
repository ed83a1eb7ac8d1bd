/*
 * Stand-in for the ZenGame platform SDK (outside code, a sign-in and payment service, not
 * rebuilt): init fails without an app id; its login and its switch of session sign in the account
 * StandIn names (none: an error) and answer the user as JSON (userId, userName, sessionToken); its
 * pay screen pays as StandIn says (unpaid unless a test sets it: an error), failing before a
 * login. Results come on the main thread.
 */
package com.zengame.platform;

import android.app.Activity;
import android.text.TextUtils;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class ZenGamePlatform {
    private static final ZenGamePlatform INSTANCE = new ZenGamePlatform();

    private String user;
    private int sessions;

    public static ZenGamePlatform getInstance() {
        return INSTANCE;
    }

    private static void answer(final RequestListener listener, final String response, final String error) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onComplete(response);
                } else {
                    listener.onError(new ZenException(error));
                }
            }
        });
    }

    public void init(Activity activity, String appId, RequestListener listener) {
        answer(listener, "{}", TextUtils.isEmpty(appId) ? "no app id" : null);
    }

    private void signIn(RequestListener listener) {
        String account = StandIn.account;
        if (account == null) {
            answer(listener, null, "cancelled");
            return;
        }
        user = account;
        try {
            answer(listener, new JSONObject().put("userId", account).put("userName", account)
                    .put("sessionToken", "zen" + (++sessions)).toString(), null);
        } catch (JSONException e) {
            answer(listener, null, e.getMessage());
        }
    }

    public void login(Activity activity, RequestListener listener) {
        signIn(listener);
    }

    public void switchSession(Activity activity, RequestListener listener) {
        user = null;
        signIn(listener);
    }

    public void pay(Activity activity, String orderId, int amount, String productName, RequestListener listener) {
        if (user == null) {
            answer(listener, null, "not signed in");
        } else {
            answer(listener, "{\"orderId\":\"" + orderId + "\"}", StandIn.paid ? null : "cancelled");
        }
    }
}
