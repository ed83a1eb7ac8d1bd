package cn.draritro.commonsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the MoMo login result, its status code in what, to MoMoActivity on the main thread.
 */
class MoMoHandler extends Handler {
    final MoMoActivity activity;

    MoMoHandler(MoMoActivity activity) {
        // Bound to the main looper, so finishLogin runs on the UI thread whichever thread sends.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.finishLogin(msg.what);
    }
}
