/*
 * Stand-in for the push SDK's server addresses (outside code): settings, the manifest meta-data
 * PUSH_CmAddress, the connection server (socket://127.0.0.1:5224 when absent), and
 * PUSH_XfrAddress, the route servers separated by "|" (the connection server when absent).
 */
package com.igexin.push.config;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SDKUrlConfig {
    private static String setting(String key, String absent) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            String value = meta == null ? null : meta.getString(key);
            return value == null ? absent : value;
        } catch (ReflectiveOperationException e) {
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
