/* Stand-in for the Muzhiwan SDK's MzwPostGiftCodeCallback (outside code): a result code and a message. */
package com.muzhiwan.sdk.core.callback;

public interface MzwPostGiftCodeCallback {
    void onResult(int result, String msg);
}
