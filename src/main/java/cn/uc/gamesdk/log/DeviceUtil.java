/*
 * Reads device and install identifiers from Android system services and returns them as strings,
 * catching failures so callers get a value rather than an exception. The private helpers fetch the
 * telephony and Wi-Fi managers from the given Context. getInstallID uses the package's first
 * install time on API levels above 9, and otherwise falls back to the inode number of a lib
 * directory read through reflection.
 */
package cn.uc.gamesdk.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DeviceUtil {

	private static TelephonyManager telephonyManager(Context c) {
		return ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE));
	}

	private static WifiManager wifiManager(Context c) {
		return ((WifiManager) c.getSystemService(Context.WIFI_SERVICE));
	}

	public static String getIMEI(Context c) {
		String imei = "";
		try {
			imei = telephonyManager(c).getDeviceId();
		} catch (Exception e) {
		}
		// A null device id becomes the empty string, and an exception leaves the initial empty
		// string, so this method never returns null.
		if (imei == null)
			imei = "";
		return imei;
	}

	public static String getIMSI(Context c) {
		String imsi = "";
		try {
			imsi = telephonyManager(c).getSubscriberId();
		} catch (Exception e) {
		}
		return imsi;
	}

	public static String getMAC(Context c) {
		String mac = "";
		try {
			WifiManager wifi = wifiManager(c);
			// If there is no Wi-Fi service or no connection info, mac stays the empty string.
			WifiInfo wifiInfo = wifi == null ? null
					: wifi.getConnectionInfo();
			if (wifiInfo != null) {
				mac = wifiInfo.getMacAddress();
			}
		} catch (Exception e) {
		}
		return mac;
	}

	public static String getAndroidID(Context c) {
		String androidId = Settings.Secure.getString(c.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (androidId == null) {
			androidId = "";
		}
		return androidId;
	}

	// Reads the inode number of a path through the hidden android.os.FileUtils API
	private static int getiNode(String path) {
		// The result stays -1 when any reflective step throws or getFileStatus reports false, for
		// example for a path that does not exist.
		int inode = -1;
		try {
			Class fileUtilsClass = Class.forName("android.os.FileUtils");
			Class fileStatusClass = Class
					.forName("android.os.FileUtils$FileStatus");
			Method getFileStatus = fileUtilsClass.getMethod("getFileStatus",
					new Class[] { String.class, fileStatusClass });
			Object fileStatus = fileStatusClass.newInstance();
			Object fileUtils = fileUtilsClass.newInstance();
			Object[] args = new Object[2];
			args[0] = path;
			args[1] = fileStatus;
			boolean found = ((Boolean) getFileStatus.invoke(fileUtils,
					args)).booleanValue();
			if (found) {
				Field inoField = fileStatusClass.getField("ino");
				inode = inoField.getInt(fileStatus);
			}
		} catch (Exception e) {
		}
		return inode;
	}

	public static String getInstallID(Context c) {
		String installId = "";
		// The install time is read only above API 9; on NameNotFoundException the result stays
		// empty.
		if (Build.VERSION.SDK_INT > 9) {
			try {
				installId = String.valueOf(c.getPackageManager()
						.getPackageInfo(c.getPackageName(), 0).firstInstallTime);
			} catch (PackageManager.NameNotFoundException e) {
			}
		} else {
			// The path is the parent of the files directory plus "lib", so a files directory at
			// X/files gives X/lib; a failed lookup yields "-1".
			int inode = getiNode(c.getFilesDir().getParent() + File.separator
					+ "lib");
			installId = String.valueOf(inode);
		}
		return installId;
	}

}
