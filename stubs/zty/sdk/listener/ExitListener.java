/*
 * Stand-in for the Zty game SDK's ExitListener (outside code).
 */
package zty.sdk.listener;

public interface ExitListener {
    void onExit(Object o);
}
