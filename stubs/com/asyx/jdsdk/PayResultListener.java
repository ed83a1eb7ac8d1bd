/* Stand-in for the ASGame SDK's pay listener (outside code). */
package com.asyx.jdsdk;

public interface PayResultListener {
    void paySuccess();

    void payFail();
}
