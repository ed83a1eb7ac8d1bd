/* Stand-in for the GuangSu platform's order listener (outside code): 1 paid. */
package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSOrderInfo;

public interface OnOrderListener {
    void orderCallback(int code, GSOrderInfo orderInfo);
}
