/*
 * Stand-in for the lewanduo SDK service (outside code, a sign-in and payment service, not
 * rebuilt): its login signs in the account StandIn names (none: cancelled; before init it fails),
 * its pay screen pays as StandIn says (unpaid unless a test sets it), failing for an order with
 * no user code or order id. It keeps the server and role it was told. Results come on the main
 * thread.
 */
package com.lewanduo.sdk.service;

import android.app.Activity;

import com.lewanduo.sdk.activity.ILewanPayCallBack;
import com.lewanduo.sdk.view.LoginView;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class LwService {
    private static final LwService INSTANCE = new LwService();

    private String appId;
    private Map<String, String> server;
    private Map<String, String> role;

    public static LwService getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, HashMap<String, String> gameInfo) {
        appId = gameInfo.get("app_id");
    }

    public void goToLogin(final LoginView.LoginStateInfo listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onLoginCancel();
                } else if (appId == null) {
                    listener.onLoginFailed("not initialised");
                } else {
                    try {
                        listener.onLoginSuccess(new JSONObject().put("code", "c-" + account).put("userId", account)
                                .put("userName", account).put("registTime", "2026-01-01 00:00:00")
                                .put("password", "").put("token", appId + "-" + account).put("channelId", "lw")
                                .toString());
                    } catch (JSONException e) {
                        listener.onLoginFailed(e.getMessage());
                    }
                }
            }
        });
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void goToYBALPay(HashMap order, final ILewanPayCallBack callBack) {
        final TreeMap result = new TreeMap();
        result.put("gameOrderId", String.valueOf(order.get("gameOrderId")));
        final boolean valid = order.get("code") != null && order.get("gameOrderId") != null;
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                if (valid && paid) {
                    callBack.onPaySuccess(result);
                } else {
                    callBack.onPayFail(result);
                }
            }
        });
    }

    public void goInServer(HashMap<String, String> info) {
        server = info;
    }

    public void userRoleInfo(HashMap<String, String> info) {
        role = info;
    }

    /** The role it was last told, or null. */
    public Map<String, String> getRole() {
        return role;
    }
}
