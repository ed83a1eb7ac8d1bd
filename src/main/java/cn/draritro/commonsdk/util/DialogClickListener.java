/*
 * Click handler for the confirm button of a login notice dialog. On click it logs in through
 * CallbackUtil.login with the stored user and callback, then closes the dialog.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

class DialogClickListener implements android.view.View.OnClickListener {
    final CallbackUtil helper;
    private Activity activity;
    private CommonBackLoginInfo loginInfo;
    private CommonSdkCallBack callBack;
    private Dialog dialog;

    public DialogClickListener(CallbackUtil helper, Activity activity, Dialog dialog,
            CommonBackLoginInfo loginInfo, CommonSdkCallBack callBack) {
        super();
        this.helper = helper;
        this.activity = activity;
        this.loginInfo = loginInfo;
        this.callBack = callBack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Login runs first and the dialog closes second. userId and userName are read from
        // loginInfo at click time, so a null loginInfo throws here before the dialog closes.
        CallbackUtil.login(activity,
                loginInfo.userId,
                loginInfo.userName, callBack);
        if(dialog!=null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }
}
