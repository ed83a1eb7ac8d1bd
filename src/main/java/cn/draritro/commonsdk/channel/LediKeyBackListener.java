/*
 * Handles the back key on the floating window that LediLoginCallback shows after login, by showing
 * that window again through Operate.
 */
package cn.draritro.commonsdk.channel;

import com.ledi.floatwindow.util.FloatView;
import com.ledi.util.Operate;

class LediKeyBackListener implements FloatView.KeyBackListener {

    // ------------------------------------------------ Constructors

    LediKeyBackListener(LediSdkAdapter host) {
        this.host = host;
    }

    // ------------------------------------------------ KeyBackListener

    @Override
    public void onClickBack(boolean clicked) {
        // The clicked flag is ignored, so every back press makes the same call at position 50,
        // 100.
        Operate.showFloatView(host.activity, 50, 100, false);
    }

    // ------------------------------------------------ Variables

    private final LediSdkAdapter host;
}
