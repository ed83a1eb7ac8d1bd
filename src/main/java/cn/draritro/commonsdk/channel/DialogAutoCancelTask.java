/*
 * Waits ten seconds on whatever thread runs it, then cancels the holder's channel dialog if it is
 * still showing; an interrupt during the wait skips the cancel.
 */
package cn.draritro.commonsdk.channel;

class DialogAutoCancelTask implements Runnable {
    final AccountVerifyTask dialogHolder;

    DialogAutoCancelTask(AccountVerifyTask holder) {
        this.dialogHolder = holder;
    }

    @Override
    public void run() {
        try {
            // This blocks the calling thread, so running the task on the UI thread would freeze it
            // for the full ten seconds.
            Thread.sleep(10000L);
            if (this.dialogHolder.channel.dialog != null && this.dialogHolder.channel.dialog.isShowing()) {
                this.dialogHolder.channel.dialog.cancel();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
