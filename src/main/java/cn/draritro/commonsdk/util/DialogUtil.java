package cn.draritro.commonsdk.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    /** Shows a cancelable progress dialog; the listener hears a cancel. */
    public static ProgressDialog showProgressDialog(Context context, String title, String message,
            DialogInterface.OnCancelListener cancelListener) {
        // An indeterminate spinner that stays until it is dismissed or canceled.
        return ProgressDialog.show(context, title, message, true, true, cancelListener);
    }
}
