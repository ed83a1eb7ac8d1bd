/* Stand-in for the Qmzs SDK's response listener (outside code): a result code, a message and its data. */
package com.qmzs.sdk.iface;

public interface IResponse {
    void onResponse(int resultCode, String msg, Object data);
}
