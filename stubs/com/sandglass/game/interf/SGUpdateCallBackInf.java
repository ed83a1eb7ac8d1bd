/*
 * Stand-in for the Sandglass SDK's SGUpdateCallBackInf (outside code).
 */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

public interface SGUpdateCallBackInf {
    void onResult(UpdateInfo info);
}
