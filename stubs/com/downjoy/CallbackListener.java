/*
 * Stand-in for the Downjoy SDK's result callback (outside code); 2000 is success.
 */
package com.downjoy;

public interface CallbackListener {
    void callback(int code, Object data);
}
