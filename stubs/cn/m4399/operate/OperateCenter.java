/*
 * Stand-in for the 4399 SDK (outside code, a sign-in and payment service, not rebuilt): init
 * finishes; login and switch account sign in the account StandIn names (none: cancelled, with an
 * empty user); a recharge pays as StandIn says, unpaid unless a test sets it; its quit dialog
 * answers "quit".
 */
package cn.m4399.operate;

import android.app.Activity;

import standin.StandIn;

public class OperateCenter {
    private static final OperateCenter instance = new OperateCenter();

    private User user;

    public interface OnInitGloabListener {
        void onInitFinished(boolean isLogin, User user);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int code, User user);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean isQuit);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int code, String msg);
    }

    public static OperateCenter getInstance() {
        return instance;
    }

    public static String getResultMsg(int code) {
        return code == 0 ? "success" : "failed (" + code + ")";
    }

    public void setConfig(OperateCenterConfig config) {
    }

    public void init(Activity activity, final OnInitGloabListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinished(user != null, user);
            }
        });
    }

    public void login(Activity activity, final OnLoginFinishedListener listener) {
        final String account = StandIn.account;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                user = account == null ? null : new User(account, account);
                listener.onLoginFinished(account != null, account == null ? 1 : 0,
                        account == null ? new User(null, null) : user);
            }
        });
    }

    public void switchAccount(Activity activity, OnLoginFinishedListener listener) {
        user = null;
        login(activity, listener);
    }

    public boolean isLogin() {
        return user != null;
    }

    public void recharge(Activity activity, final int money, String orderId, String productName,
            final OnRechargeFinishedListener listener) {
        final boolean paid = StandIn.paid;
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onRechargeFinished(paid, paid ? 0 : 1, paid ? "paid " + money : "cancelled");
            }
        });
    }

    public void shouldQuitGame(Activity activity, final OnQuitGameListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onQuitGame(true);
            }
        });
    }

    public void setServer(String serverId) {
    }

    public void logout() {
        user = null;
    }

    public void destroy() {
    }
}
