/*
 * Stand-in for the Qianbao RSA helper (outside code): a SHA1withRSA signature with a Base64
 * PKCS#8 key, in Base64; a key it cannot use throws.
 */
package com.qianbao.util;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

public class RSACoder {
    public static String sign(byte[] data, String privateKey) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
        signature.update(data);
        return Base64.getEncoder().encodeToString(signature.sign());
    }
}
