/*
 * Stand-in for the 360 game SDK (outside code, a sign-in and payment service, not rebuilt). Each
 * container request answers by its function code, on the main thread: login and switch account
 * (257, 258) sign in the account StandIn names ({"errno":0,"data":{"access_token"}}; none: "",
 * cancelled); payment (1025) pays as StandIn says, unpaid unless a test sets it; the exit view
 * (2050) answers "exit" (which 2); the user centre and anti-addiction query (2052) answer an
 * empty result.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import standin.StandIn;

public class Matrix {
    public static void init(Activity activity) {
    }

    public static void destroy(Activity activity) {
    }

    public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
        invokeActivity(activity, intent, callback);
    }

    public static void invokeActivity(Activity activity, Intent intent, final IDispatcherCallback callback) {
        final String result;
        switch (intent.getIntExtra("function_code", 0)) {
            case 257:
            case 258:
                String account = StandIn.account;
                result = account == null ? "" : "{\"errno\":0,\"data\":{\"access_token\":\"token-" + account + "\"}}";
                break;
            case 1025:
                result = "{\"error_code\":" + (StandIn.paid ? 0 : 1) + "}";
                break;
            case 2050:
                result = "{\"which\":2,\"label\":\"exit\"}";
                break;
            default:
                result = "{\"error_code\":0,\"content\":{\"ret\":[]}}";
                break;
        }
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(result);
            }
        });
    }
}
