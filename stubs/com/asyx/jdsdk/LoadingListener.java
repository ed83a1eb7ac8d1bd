/* Stand-in for the ASGame SDK's loading listener (outside code). */
package com.asyx.jdsdk;

public interface LoadingListener {
    void loadingFinsh();
}
