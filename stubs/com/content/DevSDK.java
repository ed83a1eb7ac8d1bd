/*
 * Stand-in for the Ddle SDK (outside code, a sign-in and payment service, not rebuilt): login
 * signs in the account StandIn names ({"appid","gameuserid","username"}; none: the exit listener
 * hears the login screen close); the pay screen closes paid or not as StandIn says; the personal
 * centre closes at once. Answers come on the main thread.
 */
package com.content;

import com.plugin.interfaces.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class DevSDK {
    private static void answer(final SDKListener listener, final Object result) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(result);
            }
        });
    }

    public void hdLogin(SDKListener login, SDKListener exit) {
        String account = StandIn.account;
        if (account == null) {
            answer(exit, "closed");
            return;
        }
        try {
            answer(login, new JSONObject().put("appid", "ddle").put("gameuserid", account).put("username", account).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void hdPay(String orderId, String money, int count, String desc, String callbackInfo, String notifyUrl,
            String roleName, String serverId, SDKListener listener) {
        answer(listener, StandIn.paid ? "paid" : "cancelled");
    }

    public void hdPersonalCenter(SDKListener listener) {
        answer(listener, "closed");
    }

    public void destory() {
    }
}
