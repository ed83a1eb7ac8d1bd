/*
 * Stand-in for the Oppo game SDK's exit callback (outside code).
 */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
