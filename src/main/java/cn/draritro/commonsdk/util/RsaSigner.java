/*
 * Produces a Base64 SHA1withRSA signature of a string, taking the private key as Base64 PKCS#8
 * text.
 */
package cn.draritro.commonsdk.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
	/**
	 * The key is decoded, parsed as an RSA PKCS#8 key and used to sign the UTF-8 bytes of content.
	 * Any failure, such as a malformed key or null content, is printed and null is returned.
	 */
	public static String sign2(String content, String privateKey) {
		String result = null;
		String charset = "utf-8";
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Util.decode(privateKey));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyFactory.generatePrivate((KeySpec) priPKCS8);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(priKey);
			signature.update(content.getBytes(charset));
			byte[] signed = signature.sign();
			result = Base64Util.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
