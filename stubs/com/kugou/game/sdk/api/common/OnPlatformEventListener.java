/*
 * Stand-in for the Kugou SDK's platform event listener (outside code): 1 login, 2 failed, 3 switched.
 */
package com.kugou.game.sdk.api.common;

import android.os.Bundle;

public interface OnPlatformEventListener {
    void onEventOccur(int what, Bundle data);
}
