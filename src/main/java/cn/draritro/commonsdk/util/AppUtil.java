package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AppUtil {
    /** Whether the app with that package name is installed. */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The text a payment screen shows: the description, or the product name when there is none. */
    public static String buildPayDesc(String productName, String des) {
        return des == null || des.isEmpty() ? productName : des;
    }

    /** a / b in decimal, to two places. */
    public static double divide(double a, double b) {
        // Rounds half up to two places: divide(10, 3) gives 3.33, divide(2, 3) gives 0.67. A b of
        // 0 throws ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** a * b in decimal. */
    public static double multiply(double a, double b) {
        // valueOf uses the double's shortest text, so multiply(0.1, 3) gives 0.3 where 0.1 * 3
        // gives 0.30000000000000004.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }
}
