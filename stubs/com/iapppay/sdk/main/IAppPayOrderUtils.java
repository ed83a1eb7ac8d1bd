/*
 * Stand-in for the iapppay order builder (outside code): the order as JSON, signed SHA1withRSA
 * with the app's Base64 PKCS#8 key, as "transdata=...&sign=...&signtype=RSA"; checkPayResult
 * verifies such a value with the Base64 X.509 public key.
 */
package com.iapppay.sdk.main;

import android.util.Base64;

import cn.draritro.commonsdk.util.RsaSigner;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class IAppPayOrderUtils {
    private final JSONObject order = new JSONObject();

    private void put(String key, Object value) {
        try {
            order.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setAppid(String appid) {
        put("appid", appid);
    }

    public void setWaresid(int waresid) {
        put("waresid", waresid);
    }

    public void setCporderid(String cporderid) {
        put("cporderid", cporderid);
    }

    public void setAppuserid(String appuserid) {
        put("appuserid", appuserid);
    }

    public void setPrice(float price) {
        put("price", (double) price);
    }

    public void setWaresname(String waresname) {
        put("waresname", waresname);
    }

    public void setCpprivateinfo(String cpprivateinfo) {
        put("cpprivateinfo", cpprivateinfo);
    }

    public void setNotifyurl(String notifyurl) {
        put("notifyurl", notifyurl);
    }

    public String getTransdata(String privateKey) {
        String transdata = order.toString();
        String sign = RsaSigner.sign2(transdata, privateKey);
        return sign == null ? "transdata=" + transdata : "transdata=" + transdata + "&sign=" + sign + "&signtype=RSA";
    }

    public static boolean checkPayResult(String signvalue, String publicKey) {
        int data = signvalue.indexOf("transdata=");
        int sign = signvalue.indexOf("&sign=");
        int type = signvalue.indexOf("&signtype=");
        if (data < 0 || sign < 0 || type < sign) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1WithRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(signvalue.substring(data + 10, sign).getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signvalue.substring(sign + 6, type), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
