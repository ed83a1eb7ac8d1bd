/*
 * Stand-in for the Huawei pay SDK's signer (outside code): SHA1withRSA with a Base64 PKCS#8
 * key, as the game's own RsaSigner does; null for a key it cannot use.
 */
package com.android.huawei.pay.util;

import cn.draritro.commonsdk.util.RsaSigner;

public class Rsa {
    public static String sign(String content, String privateKey) {
        return RsaSigner.sign2(content, privateKey);
    }
}
