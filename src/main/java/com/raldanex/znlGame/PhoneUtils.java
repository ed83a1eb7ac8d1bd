/*
 * Finds this device's MAC address by taking the first non-loopback IPv4 address, looking up the
 * network interface that holds it, and turning that interface's hardware address into a lowercase
 * hex string without separators. Any failure along the way gives "".
 */
package com.raldanex.znlGame;

import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public class PhoneUtils {

	// 将byte数组转成16进制字符串，用来表示Mac地址
	private static String byte2hex(byte[] b) { // 二进制转字符串
		StringBuffer sb = new StringBuffer(b.length);
		String sTemp;
		for (int n = 0, len = b.length; n < len; n++) {
			// Masking with 0xFF stops sign extension for negative bytes. Integer.toHexString then
			// returns one or two lowercase digits, e.g. 0x0A gives "a", which is padded to "0a".
			sTemp = Integer.toHexString(0XFF & b[n]);
			if (sTemp.length() == 1) {
				sb.append("0").append(sTemp);// 在前面补0，如：f要写成0f，否则与后面一个合起来就成ff
			} else {
				sb.append(sTemp);
			}
		}
		return String.valueOf(sb);
	}

	// 获取本机第一个非回环的IPv4地址
	private static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Interfaces and their addresses are scanned in enumeration order, and the
					// first match is returned. IPv6 and loopback addresses are skipped; null means
					// nothing matched or the enumeration failed.
					if (!inetAddress.isLoopbackAddress()) {
						String ipAddress = inetAddress.getHostAddress();
						if (InetAddressUtils.isIPv4Address(ipAddress)) {
							return ipAddress;
						}
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("game", ex.toString());
		}
		return null;
	}

	public static String getLocalMacAddressFromIp() {
		String mac_s = "";
		try {

			byte[] mac;
			// Any exception here, including one from a null interface or hardware address, is
			// printed and leaves mac_s as "".
			NetworkInterface ne = NetworkInterface
					.getByInetAddress(InetAddress.getByName(getLocalIpAddress()));
			mac = ne.getHardwareAddress();
			mac_s = byte2hex(mac);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mac_s;
	}

}
