/* Stand-in for the ASGame SDK's exit listener (outside code). */
package com.asyx.jdsdk;

public interface ExitGameListener {
    void exitGameSuccess();

    void exitGameFail();
}
