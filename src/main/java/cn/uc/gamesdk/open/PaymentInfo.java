/*
 * Holds the details of a payment: amount, continuous-pay flag, server id, role id and name, grade,
 * custom info, notify URL and the CP transaction number. It is passed between Android components
 * as a Parcelable. A new instance starts with server id 0, continuous pay allowed and amount 0,
 * while its string fields start null. writeToParcel and the private Parcel constructor share one
 * field order, so a field added to one must be added to the other at the same position.
 */
package cn.uc.gamesdk.open;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentInfo implements Parcelable {
    /**
     * Since the Parcel constructor is private, this creator is the only way other code can rebuild
     * an instance from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public PaymentInfo createFromParcel(Parcel parcel) {
            return new PaymentInfo(parcel);
        }

        public PaymentInfo[] newArray(int i) {
            return new PaymentInfo[i];
        }
    };

    /**
     * 实际支付金额.
     */
    private float _amount;

    /**
     * 是否支持连续支付.
     */
    private boolean _allowContinuousPay;

    /**
     * Free-form string that travels through the parcel right after the role name; nothing here
     * checks its content.
     */
    private String _grade;

    /**
     * 游戏自定义信息.
     */
    private String _customInfo;

    /**
     * 支付通知URL.
     */
    private String _notifyUrl;

    /**
     * 角色ID.
     */
    private String _roleId;

    /**
     * 角色名称.
     */
    private String _roleName;

    /**
     * 交易流水号.
     */
    private String _transactionNumCP;

    /**
     * 服务器编号.
     */
    private int _serverId;

    public PaymentInfo() {
        this._serverId = 0;
        this._allowContinuousPay = true;
        this._amount = 0.0f;
    }

    /**
     * Assigns the same defaults as the public constructor first, then overwrites each of them from
     * the parcel.
     */
    private PaymentInfo(Parcel parcel) {
        this._serverId = 0;
        this._allowContinuousPay = true;
        this._amount = 0.0f;
        this._serverId = parcel.readInt();
        // The flag travels as an int and only 1 reads back as true, so any other value, such as 2,
        // becomes false.
        boolean flag = true;
        if (parcel.readInt() != 1) {
            flag = false;
        }
        this._allowContinuousPay = flag;
        // After the flag come the amount, then six strings from role id through transaction
        // number, matching writeToParcel.
        this._amount = parcel.readFloat();
        this._roleId = parcel.readString();
        this._roleName = parcel.readString();
        this._grade = parcel.readString();
        this._customInfo = parcel.readString();
        this._notifyUrl = parcel.readString();
        this._transactionNumCP = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAmount() {
        return this._amount;
    }

    public String getCustomInfo() {
        return this._customInfo;
    }

    public String getGrade() {
        return this._grade;
    }

    public String getNotifyUrl() {
        return this._notifyUrl;
    }

    public String getRoleId() {
        return this._roleId;
    }

    public String getRoleName() {
        return this._roleName;
    }

    public int getServerId() {
        return this._serverId;
    }

    public String getTransactionNumCP() {
        return this._transactionNumCP;
    }

    public boolean isAllowContinuousPay() {
        return this._allowContinuousPay;
    }

    public void setAllowContinuousPay(boolean allowContinuousPay) {
        this._allowContinuousPay = allowContinuousPay;
    }

    public void setAmount(float amount) {
        this._amount = amount;
    }

    public void setCustomInfo(String customInfo) {
        this._customInfo = customInfo;
    }

    public void setGrade(String grade) {
        this._grade = grade;
    }

    public void setNotifyUrl(String url) {
        this._notifyUrl = url;
    }

    public void setRoleId(String roleId) {
        this._roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this._roleName = roleName;
    }

    public void setServerId(int serverId) {
        this._serverId = serverId;
    }

    public void setTransactionNumCP(String transactionNumCP) {
        this._transactionNumCP = transactionNumCP;
    }

    /**
     * The flag argument is ignored. Every field is written each time, and null strings are allowed
     * because Parcel.writeString accepts null and readString returns it again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this._serverId);
        // True becomes 1 and false becomes 0, the encoding the Parcel constructor checks for.
        dest.writeInt(this._allowContinuousPay ? 1 : 0);
        dest.writeFloat(this._amount);
        dest.writeString(this._roleId);
        dest.writeString(this._roleName);
        dest.writeString(this._grade);
        dest.writeString(this._customInfo);
        dest.writeString(this._notifyUrl);
        dest.writeString(this._transactionNumCP);
    }
}
