/*
 * Stand-in for YSDK's login platforms (outside code).
 */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ, WX
}
