/*
 * Runs when the login progress dialog is cancelled: it cancels the running UserInfoTask with
 * interruption, closes the dialog and reports a failed login with code -1.
 */
package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

import cn.draritro.commonsdk.util.CallbackUtil;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final AccessTokenCallback callback;

    LoginCancelListener(AccessTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // With no task stored nothing is reported, so the game gets no login result.
        if (this.callback.plugin.loginTask != null) {
            this.callback.plugin.loginTask.cancel(true);
            this.callback.plugin.progressDialog.cancel();
            CallbackUtil.loginFailed(this.callback.plugin.activity, this.callback.plugin.callBack, -1);
        }
    }
}
