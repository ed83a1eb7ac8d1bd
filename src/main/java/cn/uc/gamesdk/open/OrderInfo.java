/*
 * Holds a payment order's amount, order id, pay-way code and channel name, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must visit
 * the fields in the same order: pay way, amount, order id, channel name.
 */
package cn.uc.gamesdk.open;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {
    /**
     * Raw Creator the Android framework uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public OrderInfo createFromParcel(Parcel parcel) {
            return new OrderInfo(parcel);
        }

        public OrderInfo[] newArray(int i) {
            return new OrderInfo[i];
        }
    };
    /**
     * 支付金额.
     */
    private float _orderAmount;

    /**
     * 支付订单号.
     */
    private String _orderId;

    /**
     * 支付方式.
     */
    private int _payWay;

    /**
     * 支付通道名称.
     */
    private String _payWayName;

    public OrderInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    public OrderInfo(Parcel parcel) {
        this._payWay = parcel.readInt();
        this._orderAmount = parcel.readFloat();
        this._orderId = parcel.readString();
        this._payWayName = parcel.readString();
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public float getOrderAmount() {
        return this._orderAmount;
    }

    public String getOrderId() {
        return this._orderId;
    }

    public int getPayWay() {
        return this._payWay;
    }

    public String getPayWayName() {
        return this._payWayName;
    }

    public void setOrderAmount(float orderAmount) {
        this._orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this._orderId = orderId;
    }

    public void setPayWay(int payWay) {
        this._payWay = payWay;
    }

    public void setPayWayName(String payWayName) {
        this._payWayName = payWayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this._payWay);
        dest.writeFloat(this._orderAmount);
        dest.writeString(this._orderId);
        dest.writeString(this._payWayName);
    }
}
