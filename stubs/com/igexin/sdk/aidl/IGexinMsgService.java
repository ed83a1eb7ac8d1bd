/* Stand-in for the push SDK's shared message service interface (outside code). */
package com.igexin.sdk.aidl;

public interface IGexinMsgService {
    int onASNLConnected(String appId, String appKey, String key, long time);

    void onASNLNetworkConnected();
}
