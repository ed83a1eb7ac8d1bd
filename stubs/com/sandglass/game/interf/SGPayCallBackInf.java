/*
 * Stand-in for the Sandglass SDK's SGPayCallBackInf (outside code).
 */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

public interface SGPayCallBackInf {
    void onPay(SGResult result);
}
