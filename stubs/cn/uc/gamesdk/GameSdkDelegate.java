/*
 * Stand-in for the UC game SDK plug-in (outside code, a sign-in and payment service, not
 * rebuilt), which the shell loads by name and calls through ISdk. Init succeeds; its login signs
 * in the account StandIn names (none: cancelled, -600) and keeps a sid; its pay screen pays as
 * StandIn says (unpaid unless a test sets it: -500); its exit dialog answers "exit" (-702); logout
 * tells the logout listener. Results other than init's come on the main thread.
 */
package cn.uc.gamesdk;

import android.content.Context;

import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import standin.StandIn;

public class GameSdkDelegate implements InvocationHandler {
    private String sid;
    private int logins;
    private UCCallbackListener<String> logoutListener;

    public GameSdkDelegate(Object realSdk, Context context) {
    }

    private static void answer(final UCCallbackListener<Object> listener, final int code, final Object data) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.callback(code, data);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "init":
                ((UCCallbackListener<String>) args[5]).callback(0, "ok");
                break;
            case "login":
                String account = StandIn.account;
                if (account == null) {
                    answer((UCCallbackListener<Object>) args[0], -600, "cancelled");
                } else {
                    sid = "sid" + (++logins) + "-" + account;
                    answer((UCCallbackListener<Object>) args[0], 0, sid);
                }
                break;
            case "getSid":
                return sid;
            case "logout":
                sid = null;
                if (logoutListener != null) {
                    answer((UCCallbackListener<Object>) (Object) logoutListener, 0, "logout");
                }
                break;
            case "setLogoutNotifyListener":
                logoutListener = (UCCallbackListener<String>) args[0];
                break;
            case "pay":
                PaymentInfo payment = (PaymentInfo) args[0];
                if (sid != null && StandIn.paid) {
                    OrderInfo order = new OrderInfo();
                    order.setOrderId(payment.getTransactionNumCP());
                    order.setOrderAmount(payment.getAmount());
                    answer((UCCallbackListener<Object>) args[1], 0, order);
                } else {
                    answer((UCCallbackListener<Object>) args[1], -500, null);
                }
                break;
            case "exitSDK":
                answer((UCCallbackListener<Object>) args[1], -702, "exit");
                break;
            case "enterUI":
                answer((UCCallbackListener<Object>) args[1], 0, null);
                break;
            case "enterUserCenter":
                answer((UCCallbackListener<Object>) args[0], 0, null);
                break;
            default:
                break;
        }
        return null;
    }
}
