/*
 * Stand-in for the Sandglass SDK's result callback (outside code).
 */
package com.sandglass.game.interf;

import android.os.Bundle;

import com.sandglass.game.model.SGResult;

public abstract class SGCommonResult {
    public abstract void onComplete(SGResult result, Bundle data);
}
