/*
 * Stand-in for the Jolo account SDK's result listener (outside code); "200" is a login.
 */
package com.jolo.account;

public class Jolo {
    public interface onAccountResult {
        void onAccount(String resultCode, String userId, String userName, String session);
    }
}
