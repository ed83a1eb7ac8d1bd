package cn.draritro.commonsdk.channel;

import com.weibo.game.sdk.callback.SinaGameCallBack;

/**
 * The Weibo exit dialog: code 1 leaves the game, anything else goes on playing.
 */
class SinaExitCallback implements SinaGameCallBack {
    final SinaSdkAdapter host;

    SinaExitCallback(SinaSdkAdapter host) {
        this.host = host;
    }

    @Override
    public void onResult(int resultCode, Object data) {
        // Only code 1 ends the game, with code 0; every other code reports -1 and play goes on.
        if (resultCode == 1) {
            host.callBack.exitViewOnFinish("游戏退出", 0);
        } else {
            host.callBack.exitViewOnFinish("继续游戏", -1);
        }
    }
}
