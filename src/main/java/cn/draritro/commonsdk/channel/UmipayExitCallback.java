package cn.draritro.commonsdk.channel;

import net.ouwan.umipay.android.api.ExitDialogCallbackListener;

/**
 * The Umipay exit dialog: code 0 leaves the game, anything else goes on playing.
 */
class UmipayExitCallback implements ExitDialogCallbackListener {
    final UmipayAdapter adapter;

    UmipayExitCallback(UmipayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onExit(int code) {
        // Here 0 leaves, unlike the Weibo dialog's 1. Every other code reports -1 and play goes
        // on.
        if (code == 0) {
            adapter.callBack.exitViewOnFinish("游戏退出", 0);
        } else {
            adapter.callBack.exitViewOnFinish("继续游戏", -1);
        }
    }
}
