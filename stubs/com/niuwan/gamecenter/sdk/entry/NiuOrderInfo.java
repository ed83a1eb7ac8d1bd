/*
 * Stand-in for the Niuwan SDK's order (outside code).
 */
package com.niuwan.gamecenter.sdk.entry;

public class NiuOrderInfo {
    private String itemName;
    private String itemCode;
    private int itemCount;
    private int value;
    private String cpOrderId;
    private String exInfo;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }
}
