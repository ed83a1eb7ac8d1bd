/*
 * Holds one shared session object, created on the first getInstance call, whose login flag callers
 * set and read; showMessage is a static toast shortcut.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

/**
 * The channel user signed in, and whether a login holds.
 */
public class LoginSession {
    private static LoginSession instance;

    private Object user;
    private boolean login;

    /**
     * Synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
        }
        return instance;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }

    public static void showMessage(String msg, Activity activity) {
        ToastUtil.show(activity, msg);
    }
}
