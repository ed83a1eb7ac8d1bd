/* Stand-in for the push SDK's network helper (outside code): whether the active network is wifi. */
package com.igexin.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.igexin.push.core.PushCore;

public class NetworkUtils {
    @SuppressWarnings("deprecation")
    public static boolean isWifi() {
        try {
            NetworkInfo info = ((ConnectivityManager) PushCore.appContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
