package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

/**
 * Whether a user is logged in, from the login result the game was given.
 */
public class LoginSession {
    private static LoginSession instance;

    public static synchronized LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
        }
        return instance;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId);
    }

    public static void showMessage(String msg, Activity activity) {
        ToastUtil.show(activity, msg);
    }
}
