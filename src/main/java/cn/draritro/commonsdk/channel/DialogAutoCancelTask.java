package cn.draritro.commonsdk.channel;

/**
 * Cancels the holder's dialog ten seconds after the task starts, if it is still showing then;
 * meant to run off the main thread because it sleeps.
 */
class DialogAutoCancelTask implements Runnable {
    final DialogHolder dialogHolder;

    DialogAutoCancelTask(DialogHolder holder) {
        this.dialogHolder = holder;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(10000L);
            if (this.dialogHolder.host.dialog != null && this.dialogHolder.host.dialog.isShowing()) {
                this.dialogHolder.host.dialog.cancel();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
