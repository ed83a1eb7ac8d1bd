package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * The settings of this build, read from the manifest meta-data (keys in the README), and facts
 * of the device. A missing int is 0, a missing String "".
 */
public class PhoneInfoUtil {
    /** Set when a login starts; the channels' role-data tasks read and reset it. */
    public static boolean isFirst;

    /**
     * Reads one key from the application's manifest meta-data, looked up afresh on every call. Any
     * failure, such as a missing package or a null bundle, gives null, which callers turn into 0
     * or "".
     */
    private static Object metaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    static int getInt(Context context, String key) {
        Object value = metaData(context, key);
        // A numeric manifest value already arrives as an Integer and is returned as it is.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            // Any other value is parsed as trimmed text. For example " 42 " gives 42. Null becomes
            // the text "null", which fails like any non-number and gives 0.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getString(Context context, String key) {
        Object value = metaData(context, key);
        // Non-string values come back as their text, so an integer 7 in the manifest reads as "7".
        return value == null ? "" : String.valueOf(value);
    }

    public static int getChanleId(Context context) {
        return getInt(context, "3KWAN_ChanleId");
    }

    /**
     * The Sp variants read the same meta-data as their plain counterparts.
     */
    public static int getChanleIdSp(Context context) {
        return getChanleId(context);
    }

    public static int getAppId(Context context) {
        return getInt(context, "3KWAN_AppId");
    }

    public static int getAppIdSp(Context context) {
        return getAppId(context);
    }

    public static String getAppIdSting(Context context) {
        // A missing or non-numeric app id gives "0" here, never "".
        return getAppId(context) + "";
    }

    public static String getAppkey(Context context) {
        return getString(context, "3KWAN_Appkey");
    }

    public static String getAppkeySp(Context context) {
        return getAppkey(context);
    }

    public static String getGameId(Context context) {
        return getString(context, "3KWAN_GameId");
    }

    public static int getCPID(Context context) {
        return getInt(context, "3KWAN_CPID");
    }

    public static int getServiceID(Context context) {
        return getInt(context, "3KWAN_ServerId");
    }

    /** The cp id setting as text. */
    public static String getCPIDByString(Context context) {
        // Unlike getCPID, a missing key gives "" rather than 0, and the digits are not parsed.
        return getString(context, "3KWAN_CPID");
    }

    public static String getGameName(Context context) {
        return getString(context, "3KWAN_GameName");
    }

    /** A list setting: one string whose items are split on "|"; null when absent. */
    static String[] getArray(Context context, String key) {
        String value = getString(context, key);
        // The limit -1 keeps trailing empty items, so "a||b|" gives [a, "", b, ""]. A missing or
        // empty setting gives null, which callers must check before indexing.
        return value.isEmpty() ? null : value.split("\\|", -1);
    }

    /** Huawei: pay user id, app id, pay private key, buoy key. */
    public static String[] getHuaWeiData(Context context) {
        // The array has as many items as the setting has, so any item may be empty or absent.
        return getArray(context, "3KWAN_HuaWeiData");
    }

    public static String getGamePublicKey(Context context) {
        return getString(context, "3KWAN_GamePublicKey");
    }

    public static String getGamePrivateKey(Context context) {
        return getString(context, "3KWAN_GamePrivateKey");
    }

    /** The class name of the activity a channel SDK starts after its own splash. */
    public static String getRealLauChAcivity(Context context) {
        return getString(context, "3KWAN_LaunchActivity");
    }

    /** Uucun: the app key, the action key. */
    public static String[] getUUCunKey(Context context) {
        return getArray(context, "3KWAN_UUCunKey");
    }

    /** Youku: the pay extension prefix, the app key. */
    public static String[] getYouKuData(Context context) {
        return getArray(context, "3KWAN_YouKuData");
    }

    /** YouZi (U7): the app id (a number), the client key. */
    public static String[] getKeyId(Context context) {
        return getArray(context, "3KWAN_KeyId");
    }

    /** The app id the channel gave the game, where it differs from 3KWAN_AppId. */
    public static String getRealAppid(Context context) {
        return getString(context, "3KWAN_RealAppid");
    }

    /** Muzhiwan: the app key it signs payments with. */
    public static String getMzwAppKey(Context context) {
        return getString(context, "3KWAN_MzwAppKey");
    }

    /** Qmzs: the dev code, the game id. */
    public static String[] getQmzsData(Context context) {
        return getArray(context, "3KWAN_QmzsData");
    }

    /** UC: the game id, the server id (numbers). */
    public static String[] getKeyIdUC(Context context) {
        return getArray(context, "3KWAN_KeyIdUC");
    }

    /** Samsung (iapppay): the app id, the app private key, and three entries it keeps. */
    public static String[] getSamsungData(Context context) {
        return getArray(context, "3KWAN_SamsungData");
    }

    /** Diyiqu (iapppay): the ware id it charges. */
    public static int getWares_ID(Context context) {
        return getInt(context, "3KWAN_Wares_ID");
    }

    /** YSDK: the QQ app id, the QQ app key, the WeChat app id, the WeChat app key. */
    public static String[] getQQGameData(Context context) {
        return getArray(context, "3KWAN_QQGameData");
    }

    /** Dangle: the app id, the app key, the merchant id, the server sequence number. */
    public static String[] getDanleKeyId(Context context) {
        return getArray(context, "3KWAN_DanleKeyId");
    }

    /** Umipay: the app id, the app secret. */
    public static String[] getKeyIdMi(Context context) {
        return getArray(context, "3KWAN_KeyIdMi");
    }

    /** Yl: the YouLong product id. */
    public static String getYouLongPId(Context context) {
        return getString(context, "3KWAN_YouLongPId");
    }

    /** Qbao: the RSA private key payments are signed with (Base64 PKCS#8). */
    public static String getRsakey(Context context) {
        return getString(context, "3KWAN_Rsakey");
    }

    /** Pay65: the SDK's parameters; init needs at least one. */
    public static String[] getJODOData(Context context) {
        return getArray(context, "3KWAN_JODOData");
    }

    /** Lenovo: the app id (realm) at Lenovo. */
    public static String getAppidLenovo(Context context) {
        return getString(context, "3KWAN_AppidLenovo");
    }

    public static String getLBGameId(Context context) {
        return getString(context, "3KWAN_LBGameId");
    }

    /** The device id; "" when the device gives none. */
    public static String getImeiCode(Context context) {
        try {
            // Without the phone-state permission getDeviceId throws. That, a missing telephony
            // service or a null id all give "".
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** Sina: the Weibo game app key ("sina_" and the key). */
    public static String getSinaGameAppkey(Context context) {
        return getString(context, "3KWAN_SinaGameAppkey");
    }

    /** The application's label. */
    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence, which String.valueOf turns into text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The screen size in pixels: width at index 0, height at index 1. */
    public static int[] getHeigthAndWeigth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] { metrics.widthPixels, metrics.heightPixels };
    }
}
