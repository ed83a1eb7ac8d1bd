/* Stand-in for the Muzhiwan SDK's MzwLoignCallback (outside code): a result code and a message. */
package com.muzhiwan.sdk.core.callback;

public interface MzwLoignCallback {
    void onResult(int result, String msg);
}
