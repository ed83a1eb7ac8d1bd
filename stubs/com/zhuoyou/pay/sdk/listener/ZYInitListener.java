/* Stand-in for the Zhuoyou pay SDK's init listener (outside code). */
package com.zhuoyou.pay.sdk.listener;

public interface ZYInitListener {
    void iniSuccess();

    void iniFail(String errInfo);
}
