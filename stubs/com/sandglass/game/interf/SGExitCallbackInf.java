/*
 * Stand-in for the Sandglass SDK's SGExitCallbackInf (outside code).
 */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

public interface SGExitCallbackInf {
    void onExit();

    void onNo3rdExiterProvide();
}
