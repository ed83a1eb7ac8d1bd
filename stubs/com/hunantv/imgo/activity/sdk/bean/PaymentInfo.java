/*
 * Stand-in for the Hunan TV SDK's payment parameters (outside code).
 */
package com.hunantv.imgo.activity.sdk.bean;

public class PaymentInfo {
    private String money;
    private String productName;
    private String productId;
    private String userId;
    private String appId;
    private String appKey;
    private String ext;
    private String zoneName;
    private String zone_id;
    private String loginAccount;
    private String nickname;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
