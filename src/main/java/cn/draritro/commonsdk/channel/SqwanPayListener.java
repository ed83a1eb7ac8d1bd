/*
 * Maps the SQwan payment result to CallbackUtil.payResult: 0 on success and -2 on failure. A
 * failure also prints its code and message; the success bundle is not read.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.sqwan.msdk.api.SQResultListener;

class SqwanPayListener implements SQResultListener {
    final SqwanSdkAdapter adapter;

    SqwanPayListener(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFailture(int code, String msg) {
        System.out.println("pay onFailed，code:" + code + " msg:" + msg);
        CallbackUtil.payResult(this.adapter.callBack, -2);
    }

    public void onSuccess(Bundle bundle) {
        CallbackUtil.payResult(this.adapter.callBack, 0);
        System.out.println("pay onSuccess");
    }
}
