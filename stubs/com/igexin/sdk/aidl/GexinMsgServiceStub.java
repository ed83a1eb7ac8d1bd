/* Stand-in for the push SDK's message service binder (outside code): a local binder answers as the service. */
package com.igexin.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;

public abstract class GexinMsgServiceStub extends Binder implements IGexinMsgService {
    public static IGexinMsgService asInterface(IBinder binder) {
        return binder instanceof IGexinMsgService ? (IGexinMsgService) binder : null;
    }
}
