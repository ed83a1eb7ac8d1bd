/*
 * Stand-in for the Hiyou SDK's platform event listener (outside code): 1 login, 2 failed, 3
 * switched, 5 paid.
 */
package com.hiyou.game.sdk.api.common;

import android.os.Bundle;

public interface OnPlatformEventListener {
    void onEventOccur(int eventCode, Bundle data);
}
