package cn.draritro.commonsdk.channel;

import com.fh.gameplus.FHSDK;

import java.util.Map;

/**
 * The Doudou logout on exit: action 0 exits the game (0), anything else goes on playing (-1).
 */
class DoudouExitCallback implements FHSDK.Callback {
    final DoudouSdkImpl sdk;

    DoudouExitCallback(DoudouSdkImpl sdk) {
        this.sdk = sdk;
    }

    /**
     * The raw Map comes from the FHSDK.Callback signature, and result is not read here.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void callback(int actionId, String msg, Map result) {
        if (actionId == 0) {
            sdk.callback.exitViewOnFinish("游戏退出", 0);
        } else {
            sdk.callback.exitViewOnFinish("继续游戏", -1);
        }
    }
}
