/*
 * Stand-in for the Downjoy SDK's init listener (outside code).
 */
package com.downjoy;

public interface InitListener {
    void onInitComplete();
}
