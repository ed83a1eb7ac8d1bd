/*
 * Provides hashing and string helpers: random alphanumeric strings, MD5 digests of files, strings
 * and byte arrays as hex, and a pack/unpack pair that frames encoded bytes between salt pieces.
 * getFileMd5 feeds file chunks into an MD5 digest and formats the result with toHex. packWithSalt
 * takes its salt from md5Hex of the current time and its payload from ByteCodec.encode.
 * unpackWithSalt strips the 16 salt bytes and hands the middle back to ByteCodec.decode. Both
 * lookup tables are filled once in static blocks and are only read after that.
 */
package com.igexin.digest;

import android.content.Context;

import com.igexin.core.base.codec.ByteCodec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class HashUtil {

    /**
     * Indices 0-25 hold lowercase letters, 26-35 digits and 36-61 uppercase letters, so
     * randomString can draw uniformly from all 62 by index.
     */
    private static final char ALPHABET[] = new char[62];

    static {
        ALPHABET[0]  = 'a';
        ALPHABET[1]  = 'b';
        ALPHABET[2]  = 'c';
        ALPHABET[3]  = 'd';
        ALPHABET[4]  = 'e';
        ALPHABET[5]  = 'f';
        ALPHABET[6]  = 'g';
        ALPHABET[7]  = 'h';
        ALPHABET[8]  = 'i';
        ALPHABET[9]  = 'j';
        ALPHABET[10] = 'k';
        ALPHABET[11] = 'l';
        ALPHABET[12] = 'm';
        ALPHABET[13] = 'n';
        ALPHABET[14] = 'o';
        ALPHABET[15] = 'p';
        ALPHABET[16] = 'q';
        ALPHABET[17] = 'r';
        ALPHABET[18] = 's';
        ALPHABET[19] = 't';
        ALPHABET[20] = 'u';
        ALPHABET[21] = 'v';
        ALPHABET[22] = 'w';
        ALPHABET[23] = 'x';
        ALPHABET[24] = 'y';
        ALPHABET[25] = 'z';

        ALPHABET[26] = '0';
        ALPHABET[27] = '1';
        ALPHABET[28] = '2';
        ALPHABET[29] = '3';
        ALPHABET[30] = '4';
        ALPHABET[31] = '5';
        ALPHABET[32] = '6';
        ALPHABET[33] = '7';
        ALPHABET[34] = '8';
        ALPHABET[35] = '9';

        ALPHABET[36] = 'A';
        ALPHABET[37] = 'B';
        ALPHABET[38] = 'C';
        ALPHABET[39] = 'D';
        ALPHABET[40] = 'E';
        ALPHABET[41] = 'F';
        ALPHABET[42] = 'G';
        ALPHABET[43] = 'H';
        ALPHABET[44] = 'I';
        ALPHABET[45] = 'J';
        ALPHABET[46] = 'K';
        ALPHABET[47] = 'L';
        ALPHABET[48] = 'M';
        ALPHABET[49] = 'N';
        ALPHABET[50] = 'O';
        ALPHABET[51] = 'P';
        ALPHABET[52] = 'Q';
        ALPHABET[53] = 'R';
        ALPHABET[54] = 'S';
        ALPHABET[55] = 'T';
        ALPHABET[56] = 'U';
        ALPHABET[57] = 'V';
        ALPHABET[58] = 'W';
        ALPHABET[59] = 'X';
        ALPHABET[60] = 'Y';
        ALPHABET[61] = 'Z';
    }

    public static String randomString(int length) {
        // 负数取100，超过100取10
        if (length < 0) {
            length = 100;
        }
        if (length > 100) {
            length = 10;
        }
        // A fresh Random is built on every call, and each character is an independent uniform
        // pick, so a length of 0 yields an empty string.
        Random random = new Random();
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = ALPHABET[random.nextInt(ALPHABET.length)];
        }
        return new String(buf);
    }

    /**
     * 取得文件的MD5码
     */
    public static String getFileMd5(Context ctx, String filePath) {
        // "0" is returned when no MD5 digest can be obtained or reading fails; otherwise the
        // result is 32 uppercase hex characters from toHex.
        String result = "0";

        File file = new File(filePath);
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            if (md5 == null) {
                return result;
            }
        } catch (NoSuchAlgorithmException e0) {
            return result;
        }

        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[10240];
            int length;
            // The loop ends when read returns -1 at end of file, or 0.
            while ((length = fis.read(buffer)) > 0) {
                // A short read is copied into an exact-length array so that stale bytes from an
                // earlier, fuller read are not hashed. For example, a 25000-byte file is read as
                // 10240, 10240, then 4520 copied bytes.
                if (length < buffer.length) {
                    byte[] temp = new byte[length];
                    System.arraycopy(buffer, 0, temp, 0, length);
                    md5.update(temp);
                } else {
                    md5.update(buffer);
                }
            }
            byte[] digest = md5.digest();
            result = toHex(digest, 0, digest.length);
            fis.close();
        } catch (IOException e2) {
            return result;
        }
        return result;
    }

    /**
     * Lowercase hex digits indexed by nibble value, used only by md5Hex.
     */
    private static final char[] hex = new char[16];

    static {
        hex[0] = '0';
        hex[1] = '1';
        hex[2] = '2';
        hex[3] = '3';
        hex[4] = '4';
        hex[5] = '5';
        hex[6] = '6';
        hex[7] = '7';
        hex[8] = '8';
        hex[9] = '9';
        hex[10] = 'a';
        hex[11] = 'b';
        hex[12] = 'c';
        hex[13] = 'd';
        hex[14] = 'e';
        hex[15] = 'f';
    }

    public static String md5Hex(String msg) {
        // getBytes() uses the platform default charset, so non-ASCII text can hash differently
        // where that default differs.
        byte[] bytes = msg.getBytes();

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            md = null;
        }

        if (md != null) {
            md.update(bytes);
            bytes = md.digest();

            char[] out = new char[32];
            int i = 0;
            // Each of the 16 digest bytes becomes two characters, high nibble first. The mask
            // after >>> discards the sign extension: byte 0xA5 (-91) gives 'a' then '5'.
            for (int k = 0; k < 16; k++) {
                int byt = bytes[k];
                out[i++] = hex[(byt >>> 4) & 0xf];
                out[i++] = hex[byt & 0xf];
            }
            return new String(out);
        }

        // Reached only when MD5 is unavailable.
        return null;
    }

    /**
     * 计算md5
     *
     * @return byte[16] md5 digest result
     */
    public static byte[] md5(byte[] data) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            md = null;
        }

        // Stays null when MD5 is unavailable; otherwise it is the 16-byte digest.
        byte[] digest = null;
        if (md != null) {
            md.update(data);
            digest = md.digest();
        }
        return digest;
    }

    /**
     * Output is uppercase, whereas md5Hex produces lowercase, so results from the two are not
     * string-equal.
     */
    public static String toHex(byte[] digest, int offset, int length) {
        StringBuilder s = new StringBuilder();
        for (int e = offset; e < offset + length; e++) {
            // Uppercase hex, two digits per byte; reads digest[offset] through
            // digest[offset + length - 1], so offset + length must not exceed the array length.
            s.append(String.format("%02X", digest[e]));
        }
        return s.toString();
    }

    /**
     * Layout is 8 leading hex characters of md5Hex(time), then the encoded payload, then the last
     * 8 hex characters; encoding 100 bytes gives 116. Null input or a null encoding returns null.
     */
    public static byte[] packWithSalt(byte[] buff) {
        byte[] data = null;

        if (null == buff) {
            return data;
        }

        byte[] dataTemp = ByteCodec.encode(buff);
        if (null == dataTemp) {
            return data;
        }

        // The salt depends only on the millisecond clock, so calls within the same millisecond
        // share it.
        long time = System.currentTimeMillis();
        String str = String.valueOf(time);
        String mmd5 = HashUtil.md5Hex(str);

        data = new byte[16 + dataTemp.length];
        // md5(time)[0~8]
        byte[] tmp = mmd5.substring(0, 8).getBytes();
        System.arraycopy(tmp, 0, data, 0, 8);

        // data
        System.arraycopy(dataTemp, 0, data, 8, dataTemp.length);

        // md5(time)[24~32]
        tmp = mmd5.substring(24, 32).getBytes();
        System.arraycopy(tmp, 0, data, 8 + dataTemp.length, 8);

        return data;
    }

    public static byte[] unpackWithSalt(byte[] buff) {
        byte[] data = null;
        // Only the length is checked; a 16-byte buffer yields an empty payload.
        if (null == buff || buff.length < 16) {
            return data;
        }

        data = new byte[buff.length - 16];
        // Copies bytes 8 through length-9, dropping both salt pieces without reading them.
        System.arraycopy(buff, 8, data, 0, buff.length - 16);

        data = ByteCodec.decode(data);
        return data;
    }
}
