/*
 * Stand-in for the Hiyou SDK's payment parameters source (outside code).
 */
package com.hiyou.game.sdk.api.common;

public interface DynamicParamsProvider {
    String createNewOrderId();

    int getServerId();

    String getRoleName();

    String getExtension1();

    String getExtension2();
}
