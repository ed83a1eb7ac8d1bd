/*
 * Stand-in for the 2324 game SDK's InitCallBack (outside code).
 */
package com.jiubang.game2324;

public interface InitCallBack {
    void callback(boolean success);
}
