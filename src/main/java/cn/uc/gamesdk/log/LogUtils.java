/*
 * Static helpers for building log text: they pass the current time and a format to
 * LogDateFormatter, turn an exception's stack trace into a string and attach it to a message, test
 * for blank strings and writable external storage, and join plain values or map entries into one
 * line separated by backtick characters.
 */
package cn.uc.gamesdk.log;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LogUtils {
    public static String getCurrentDateTimeString(String format) {
        Date date = new Date(System.currentTimeMillis());
        return LogDateFormatter.format(format, date).toString();
    }

    /**
     * Prints the trace into an in-memory buffer, then decodes it with the platform default
     * charset.
     */
    private static String getStackTrace(Exception e) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(baos);
        e.printStackTrace(printStream);
        return baos.toString();
    }

    /**
     * Whitespace-only strings count as empty, so "  " returns true just like null or "".
     */
    public static final boolean isEmpty(final String string) {
        if (string == null || string.length() == 0 || string.trim().length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * True only when external storage reports mounted and its root directory is writable; a
     * read-only mount returns false.
     */
    public static boolean isSDCardMounted() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            if (Environment.getExternalStorageDirectory().canWrite()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns message unchanged when e is null; otherwise the trace follows a CRLF, or replaces a
     * blank message outright, so a message of "  " yields just the trace.
     */
    public static final String join(String message, Exception e) {
        if (e != null) {
            if (!isEmpty(message)) {
                message += "\r\n" + getStackTrace(e);
            } else {
                message = getStackTrace(e);
            }
        }

        return message;
    }

    /**
     * Joins values with a backtick and writes blank or null entries as empty strings, so ("a",
     * null, "b") gives "a``b". The end check runs after each append, so callers must pass at least
     * one value, because values[0] is read before the length is tested. Blank entries are also set
     * to "" in the caller's array.
     */
    public static String logFormatter(String... values) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; ; ++i) {
            if (isEmpty(values[i])) {
                values[i] = "";
            }

            result.append(values[i]);
            if (i >= values.length - 1) {
                break;
            }

            result.append('`');
        }

        return result.toString();
    }

    /**
     * Renders each map as key=value pairs in its iteration order, joined by backticks, and joins
     * the maps with one more backtick, so {a=1,b=2} and {c=3} give "a=1`b=2`c=3". Null or empty
     * maps add nothing, and a null or empty argument yields "".
     */
    public static String logFormatter(Map<String, String>... dictionarys) {
        if (dictionarys != null && dictionarys.length > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < dictionarys.length; i++) {
                Map<String, String> dictionary = dictionarys[i];

                StringBuilder dictionaryStringBuilder = new StringBuilder();
                if (dictionary != null) {
                    Set<String> set = dictionary.keySet();
                    Iterator<String> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = dictionary.get(key);
                        String pair = String.format("%s=%s", key, value);
                        dictionaryStringBuilder.append(pair);
                        if (iterator.hasNext()) {
                            dictionaryStringBuilder.append('`');
                        } else {
                            // The separator between maps is added only when earlier output exists,
                            // so skipped maps leave no stray backtick.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append('`');
                            }

                            stringBuilder.append(dictionaryStringBuilder);
                            break;
                        }
                    }
                }
            }

            return stringBuilder.toString();
        }

        return "";
    }
}
