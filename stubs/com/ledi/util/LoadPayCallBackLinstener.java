/*
 * Stand-in for the Ledi SDK's load and pay-view callback (outside code).
 */
package com.ledi.util;

public interface LoadPayCallBackLinstener {
    void isloadBack(boolean type);

    void isPayBack(boolean type);
}
