/*
 * Stand-in for the Kaopu SuperSDK's payment parameters (outside code).
 */
package com.kaopu.supersdk.model.params;

public class PayParams {
    private int amount;
    private String gamename;
    private String gameserver;
    private String rolename;
    private String orderid;
    private boolean customPrice;
    private String customText;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGameserver(String gameserver) {
        this.gameserver = gameserver;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
