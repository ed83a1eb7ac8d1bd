/* Stand-in for the GuangSu platform's logout listener (outside code): 1 signed out. */
package com.guangsu.platform.listener;

public interface OnLogoutListener {
    void logoutCallback(int code);
}
