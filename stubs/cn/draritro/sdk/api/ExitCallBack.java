/*
 * Stand-in for the 3k login SDK's exit-dialog callback (outside code); code 0 is "exit".
 */
package cn.draritro.sdk.api;

public interface ExitCallBack {
    void onFinish(String msg, int code);
}
