/*
 * Turns the ShouMeng exit dialog's yes or no into the common exit callback. The adapter's callBack
 * is read only when the answer arrives, so the callback used is the one the adapter holds at that
 * moment.
 */
package cn.draritro.commonsdk.channel;

import com.sdklm.listener.OnExitListener;

/**
 * The ShouMeng exit dialog's answer: exit (0) or go on playing (-1).
 */
class ShouMengExitCallback implements OnExitListener {
    final ShouMengSdkAdapter adapter;

    ShouMengExitCallback(ShouMengSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onExit(boolean exit) {
        if (exit) {
            adapter.callBack.exitViewOnFinish("游戏退出", 0);
        } else {
            adapter.callBack.exitViewOnFinish("继续游戏", -1);
        }
    }
}
