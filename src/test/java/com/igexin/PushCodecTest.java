/*
 * Checks the push client's RC4 cipher, MD5 and salted packing helpers, and its Base64 output
 * stream, against known results on one 26-byte UTF-8 sample.
 */
package com.igexin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.igexin.codec.Base64OutputStream;
import com.igexin.crypto.Rc4;
import com.igexin.digest.HashUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

/** The push client's crypto, digest and Base64 helpers. */
public class PushCodecTest {
    private static final byte[] DATA = "clientid=abc&payload=hello".getBytes(StandardCharsets.UTF_8);

    @Test
    public void rc4IsItsOwnInverseAndRefusesBadKeys() {
        // RC4 applies the same key stream both ways, so decrypting with "k3y" restores DATA byte
        // for byte.
        byte[] secret = Rc4.encryptWithString(DATA, "k3y");
        assertFalse(java.util.Arrays.equals(DATA, secret));
        assertArrayEquals(DATA, Rc4.decryptWithString(secret, "k3y"));
        assertFalse(Rc4.isValidKey(new byte[] { 14, 14, 14, 14 }));
        try {
            // An empty key must throw IllegalArgumentException; if the call returns normally, the
            // test reaches fail.
            Rc4.crypt(DATA, new byte[0]);
            fail("an empty key is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void hashAndSaltedPacking() {
        // The MD5 of "abc" is the standard test vector, and lower-casing lets either hex case
        // pass.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5Hex("abc").toLowerCase());
        byte[] packed = HashUtil.packWithSalt(DATA);
        // Packing adds a 16-byte frame, so 26 bytes in gives 42 bytes out.
        assertEquals(DATA.length + 16, packed.length);
        assertArrayEquals(DATA, HashUtil.unpackWithSalt(packed));
        // 15 bytes cannot hold the 16-byte frame, so unpacking gives null.
        assertNull("shorter than its frame", HashUtil.unpackWithSalt(new byte[15]));
    }

    @Test
    public void base64StreamWritesStandardBase64() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Base64OutputStream base64 = new Base64OutputStream(out, 0);
        base64.write(DATA);
        base64.close();
        // trim drops any trailing line break the stream writes, since the JDK encoder adds none.
        // The 26 bytes encode to 36 characters ending in one "=".
        assertEquals(Base64.getEncoder().encodeToString(DATA), out.toString("US-ASCII").trim());
    }
}
