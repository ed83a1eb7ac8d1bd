/*
 * Stand-in for the push SDK's server addresses (outside code): the connection server's address is
 * a setting, the manifest meta-data PUSH_CmAddress (socket://127.0.0.1:5224 when absent).
 */
package com.igexin.push.config;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SDKUrlConfig {
    public static String getCmAddress() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            String address = meta == null ? null : meta.getString("PUSH_CmAddress");
            return address == null ? "socket://127.0.0.1:5224" : address;
        } catch (ReflectiveOperationException e) {
            return "socket://127.0.0.1:5224";
        } catch (PackageManager.NameNotFoundException e) {
            return "socket://127.0.0.1:5224";
        }
    }
}
