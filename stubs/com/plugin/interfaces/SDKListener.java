/*
 * Stand-in for the Ddle SDK's listener (outside code).
 */
package com.plugin.interfaces;

public interface SDKListener {
    void onFinish(Object result);
}
