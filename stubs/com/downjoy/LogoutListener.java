/*
 * Stand-in for the Downjoy SDK's logout listener (outside code).
 */
package com.downjoy;

public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutError(String errorMsg);
}
