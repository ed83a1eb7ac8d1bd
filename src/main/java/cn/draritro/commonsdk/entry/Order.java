/*
 * Builds a payment order by filling its ten fields through setters; no getters exist. toJsonOrder
 * writes each field as text under a key equal to its field name, for example amount "6" becomes
 * "amount":"6".
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Jolo payment order; toJsonOrder is the JSON the Jolo SDK is given, signed.
 */
public class Order {
    private String gameCode;
    private String gameName;
    private String gameOrderid;
    private String notifyUrl;
    private String amount;
    private String productDes;
    private String productName;
    private String productID;
    private String session;
    private String usercode;

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameOrderid(String gameOrderid) {
        this.gameOrderid = gameOrderid;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    /**
     * Fields never set are null, and JSONObject.put removes a key given a null value, so unset
     * fields are left out of the JSON rather than written as null.
     */
    public String toJsonOrder() {
        JSONObject json = new JSONObject();
        try {
            json.put("gameCode", gameCode);
            json.put("gameName", gameName);
            json.put("gameOrderid", gameOrderid);
            json.put("notifyUrl", notifyUrl);
            json.put("amount", amount);
            json.put("productDes", productDes);
            json.put("productName", productName);
            json.put("productID", productID);
            json.put("session", session);
            json.put("usercode", usercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
