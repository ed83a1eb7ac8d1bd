/* Stand-in for the GuangSu platform's login listener (outside code): 1 signed in, 0 failed, 2 cancelled. */
package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSUserInfo;

public interface OnLoginListener {
    void loginCallback(int code, GSUserInfo userInfo);
}
