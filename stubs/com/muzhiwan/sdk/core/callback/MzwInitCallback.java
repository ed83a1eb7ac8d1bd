/* Stand-in for the Muzhiwan SDK's MzwInitCallback (outside code): a result code and a message. */
package com.muzhiwan.sdk.core.callback;

public interface MzwInitCallback {
    void onResult(int result, String msg);
}
