/*
 * Cancels the verify task, interrupting its worker thread, when the user cancels the progress
 * dialog. A cancelled AsyncTask skips onPostExecute, so no result reaches the handler.
 */
package cn.draritro.commonsdk.channel;

import android.content.DialogInterface;

class VerifyCancelListener implements DialogInterface.OnCancelListener {
    final AccountVerifyTask task;

    VerifyCancelListener(AccountVerifyTask accountVerifyTask) {
        this.task = accountVerifyTask;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(true);
    }
}
