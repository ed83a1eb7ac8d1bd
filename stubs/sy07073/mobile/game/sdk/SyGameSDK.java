/*
 * Stand-in for the 07073 SDK (outside code, a sign-in and payment service, not rebuilt): init
 * succeeds; login and change account sign in the account StandIn names (none: state 0) and
 * answer its username and a token; payment pays as StandIn says, unpaid unless a test sets it;
 * its exit dialog answers "CY_EXIT". Answers are JSON text, on the main thread.
 */
package sy07073.mobile.game.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class SyGameSDK {
    private static void answer(final SDKCallBack callBack, final String result) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callBack.callback(result);
            }
        });
    }

    private static String state(boolean ok, JSONObject data) {
        try {
            return new JSONObject().put("state", ok ? 1 : 0).put("msg", ok ? "ok" : "cancelled").put("data", data)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void init(Activity activity, String appId, String appKey, SDKCallBack callBack) {
        answer(callBack, state(true, null));
    }

    public static void login(Activity activity, SDKCallBack callBack) {
        String account = StandIn.account;
        try {
            answer(callBack, state(account != null, account == null ? null
                    : new JSONObject().put("username", account).put("token", "token-" + account)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void changeAccount(Activity activity, SDKCallBack callBack) {
        login(activity, callBack);
    }

    public static void pay(Activity activity, String orderId, int amount, String productName, SDKCallBack callBack) {
        answer(callBack, "{\"State\":" + (StandIn.paid ? 1 : 0) + "}");
    }

    public static void exit(Activity activity, SDKCallBack callBack) {
        answer(callBack, "CY_EXIT");
    }
}
