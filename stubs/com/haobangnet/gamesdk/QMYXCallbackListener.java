/*
 * Stand-in for the Haobang SDK's callback (outside code): code 1 is success.
 */
package com.haobangnet.gamesdk;

public interface QMYXCallbackListener {
    void callback(int code, Object msg);
}
