/*
 * Stand-in for the Zty game SDK's ExitQuitListener (outside code).
 */
package zty.sdk.listener;

public interface ExitQuitListener {
    void onExitQuit(Object o);
}
