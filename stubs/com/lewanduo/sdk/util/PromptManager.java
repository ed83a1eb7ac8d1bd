/* Stand-in for the lewanduo SDK's exit prompt (outside code): the user chooses to exit, on the main thread. */
package com.lewanduo.sdk.util;

import android.app.Activity;

import standin.StandIn;

public class PromptManager {
    public interface ExitClickListener {
        void onExit();

        void onCancer();

        void onmore();
    }

    public static void showExitSystem(Activity activity, final ExitClickListener listener) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                listener.onExit();
            }
        });
    }
}
