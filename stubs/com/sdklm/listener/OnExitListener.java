/* Stand-in for the ShouMeng SDK's exit dialog listener (outside code): whether the user leaves. */
package com.sdklm.listener;

public interface OnExitListener {
    void onExit(boolean exit);
}
