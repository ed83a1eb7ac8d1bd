package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.ajb.ajb_game_sdk_lib.api.GameInterface;

/**
 * Hears the Ajb SDK close its session when the game is destroyed; nothing is left to report.
 */
class AjbExitCallback implements GameInterface.GameExitCallback {
    final AjbChannel channel;

    AjbExitCallback(AjbChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onExit() {
        // Only logged, because the game is already being destroyed and no result goes back to it.
        LogUtil.log("ajb exit");
    }
}
