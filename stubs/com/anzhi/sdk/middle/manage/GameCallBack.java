/*
 * Stand-in for the Anzhi SDK's game callback (outside code).
 */
package com.anzhi.sdk.middle.manage;

public interface GameCallBack {
    void afterInit();

    void afterLogin(String userId, String message);

    void afterLogout();

    void beforeLogout();

    void afterPopDestory();
}
