/*
 * Stand-in for the iapppay open-id login (outside code, a sign-in service, not rebuilt): signs in
 * the account StandIn names, with a numeric user id of its own, or answers cancelled (code 2)
 * when there is none. The result comes on the main thread.
 */
package com.iapppay.openid.channel;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class IpayOpenidApi {
    private static final IpayOpenidApi INSTANCE = new IpayOpenidApi();

    public static IpayOpenidApi getInstance() {
        return INSTANCE;
    }

    public void loginOpenId(Activity activity, final String appId, boolean autoLogin, final LoginResultCallback callback) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callback.onLoginResult(2, "cancelled");
                    return;
                }
                try {
                    callback.onLoginResult(0, new JSONObject().put("userID", account.hashCode() & 0xffffff)
                            .put("loginName", account).put("loginToken", appId + "-" + account).toString());
                } catch (JSONException e) {
                    callback.onLoginResult(1, e.getMessage());
                }
            }
        });
    }
}
