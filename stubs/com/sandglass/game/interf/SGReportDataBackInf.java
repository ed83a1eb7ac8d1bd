/*
 * Stand-in for the Sandglass SDK's SGReportDataBackInf (outside code).
 */
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

public interface SGReportDataBackInf {
    void onCallBack(SGResult result);
}
