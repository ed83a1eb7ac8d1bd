/*
 * Stand-in for the 3k login SDK's payment parameters (outside code).
 */
package cn.draritro.sdk.entry;

public class KkkPayInfo {
    private String uid;
    private boolean isOnlyPay;
    private int amount;
    private String callbackInfo;
    private String callbackURL;
    private String serverId;
    private String serverName;
    private String roleId;
    private String timesTamp;
    private String clientSecret;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIsOnlyPay(boolean isOnlyPay) {
        this.isOnlyPay = isOnlyPay;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setTimesTamp(String timesTamp) {
        this.timesTamp = timesTamp;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
