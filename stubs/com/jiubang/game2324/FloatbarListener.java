/*
 * Stand-in for the 2324 game SDK's FloatbarListener (outside code).
 */
package com.jiubang.game2324;

public interface FloatbarListener {
    void onSwitchAccount(String sessionId, String token);
}
