/*
 * Stand-in for the 37wan SDK's result listener (outside code).
 */
package com.sqwan.msdk.api;

import android.os.Bundle;

public interface SQResultListener {
    void onSuccess(Bundle result);

    void onFailture(int code, String msg);
}
