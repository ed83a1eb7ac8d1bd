/* Stand-in for the ZenGame platform's request listener (outside code): the answer text, or an error. */
package com.zengame.platform.common;

import com.zengame.platform.exception.ZenException;

public interface RequestListener {
    void onComplete(String response);

    void onError(ZenException e);
}
