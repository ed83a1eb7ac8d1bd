/*
 * Stand-in for the Sandglass SDK's SGRoleOptCallBackInf (outside code).
 */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

public interface SGRoleOptCallBackInf {
    void onCreate(SGResult result);

    void onUpgrade(SGResult result);
}
