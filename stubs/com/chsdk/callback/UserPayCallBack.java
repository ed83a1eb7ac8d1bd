/*
 * Stand-in for the CH SDK's payment callback (outside code); only a payment is told.
 */
package com.chsdk.callback;

import com.chsdk.entity.PayOrderEntity;

public abstract class UserPayCallBack {
    public abstract void PaySuccess(PayOrderEntity entity);
}
