/*
 * Stand-in for the Kugou SDK's exit dialog listener (outside code).
 */
package com.kugou.game.sdk.api.common;

public interface OnExitListener {
    void exitGame(int id);

    void onDialogDismiss();
}
