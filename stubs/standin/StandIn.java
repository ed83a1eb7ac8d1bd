/*
 * Stand-in choices shared by every outside SDK stand-in (login and payment SDKs, push service,
 * platform server): what a run or a test picks for them. Not part of any real SDK.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** The account a sign-in returns; null means the user cancels. */
    public static volatile String account;

    /** Whether a payment succeeds; false (unpaid) unless a test's own call sets it. */
    public static volatile boolean paid;

    /** Runs the answer on the main thread, after the call that asked for it returns. */
    public static void onMain(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private StandIn() {
    }
}
