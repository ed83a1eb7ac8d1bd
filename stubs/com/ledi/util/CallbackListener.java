/*
 * Stand-in for the Ledi SDK's init and login callback (outside code).
 */
package com.ledi.util;

public interface CallbackListener {
    boolean init(boolean loaded);

    void loginReback(String session, String coreId);

    void loginBackKey(boolean back);
}
