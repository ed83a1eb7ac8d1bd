/*
 * Stand-in for the push SDK's server addresses (outside code): settings, the manifest meta-data
 * PUSH_CmAddress, the connection server (socket://127.0.0.1:5224 when absent), and
 * PUSH_XfrAddress, the route servers separated by "|" (the connection server when absent).
 */
package com.igexin.push.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.igexin.push.core.PushCore;

public class SDKUrlConfig {
    private static String setting(String key, String absent) {
        try {
            Context app = PushCore.appContext();
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            String value = meta == null ? null : meta.getString(key);
            return value == null ? absent : value;
        } catch (IllegalStateException e) {
            return absent;
        } catch (PackageManager.NameNotFoundException e) {
            return absent;
        }
    }

    public static String getCmAddress() {
        return setting("PUSH_CmAddress", "socket://127.0.0.1:5224");
    }

    public static String[] getXfrAddress() {
        return setting("PUSH_XfrAddress", getCmAddress()).split("\\|");
    }

    public static boolean realXfrListIsOnly() {
        return getXfrAddress().length == 1;
    }
}
