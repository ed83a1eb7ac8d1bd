package cn.draritro.commonsdk;

import com.bbk.payment.payment.OnVivoPayResultListener;

/**
 * The vivo payment's end: the screen reports it to the game and closes.
 */
class VivoPayListener implements OnVivoPayResultListener {
    final VivoActivty activity;

    VivoPayListener(VivoActivty activity) {
        this.activity = activity;
    }

    @Override
    public void payResult(String transNo, boolean success, String resultCode, String msg) {
        if (success) {
            activity.onChargeSuccess();
        } else {
            activity.onChargeIncomplete();
        }
        // Closes the screen after either outcome; transNo, resultCode and msg are not passed on.
        activity.finish();
    }
}
