/* Stand-in for the Muzhiwan SDK's pay callback (outside code): -1 started, 1 paid, 0 failed, with the order. */
package com.muzhiwan.sdk.core.callback;

import com.muzhiwan.sdk.service.MzwOrder;

public interface MzwPayCallback {
    void onResult(int rescode, MzwOrder order);
}
