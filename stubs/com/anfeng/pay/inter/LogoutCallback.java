/* Stand-in for the AnFeng pay SDK's logout callback (outside code). */
package com.anfeng.pay.inter;

public interface LogoutCallback {
    void onLogout();
}
