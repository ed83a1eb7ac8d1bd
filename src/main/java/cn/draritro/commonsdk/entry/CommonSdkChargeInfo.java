/*
 * Holds one purchase as plain getter and setter pairs: product and price, the role and server
 * making it, and ids added along the way. The game fills the product and role fields; the uid and
 * order id are set later, and a channel adapter reads the amount, product name and order id when
 * it pays. Apart from amount, rate and onlyNeedPay, every field is text, including levels and
 * money.
 */
package cn.draritro.commonsdk.entry;

import java.io.Serializable;

/**
 * One purchase as the game asks for it; CommonSdkManger sets the order id from the platform
 * server before the channel pays. Serializable: it travels in an Intent.
 */
public class CommonSdkChargeInfo implements Serializable {
    /**
     * Passed as is to the channel's pay call; nothing in this class scales it by rate.
     */
    private int amount;
    private int rate;
    private String productId;
    private String productName;
    private String des;
    private String callBackInfo;
    private String callbackURL;
    /**
     * Role and server fields are stored exactly as set, with no parsing or checks, so an unset
     * field stays null.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String lastMoney;
    private String vipLevel;
    private String sociaty;
    /**
     * Null until the order is created on the platform server; the Zen adapter's pay reads it, so
     * paying before that passes null.
     */
    private String orderId;
    private boolean onlyNeedPay;
    /**
     * Filled from the channel's user id in the Zen adapter's createOrder, just before the order
     * request.
     */
    private String uid;
    private String vivoSign;

    public int getAmount() {
        return amount;
    }

    /**
     * No range check: zero or negative amounts are stored as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getSociaty() {
        return sociaty;
    }

    public void setSociaty(String sociaty) {
        this.sociaty = sociaty;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** True when the channel only takes the payment, with no login of its own. */
    public boolean isOnlyNeedPay() {
        return onlyNeedPay;
    }

    /** The channel's user id, set by the adapter before the order is created. */
    public String getUid() {
        return uid;
    }

    /**
     * The Zen adapter overwrites this on each createOrder that follows a login; without a login it
     * is left unchanged.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** The vivo signature of this order, from the platform server. */
    public String getVivoSign() {
        return vivoSign;
    }

    public void setVivoSign(String vivoSign) {
        this.vivoSign = vivoSign;
    }
}
