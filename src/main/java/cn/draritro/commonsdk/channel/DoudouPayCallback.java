/*
 * Turns a Doudou payment's action id into the game's charge result. The message and the result map
 * are not read.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.fh.gameplus.FHSDK;

import java.util.Map;

/**
 * The Doudou payment: action 0 reports 0, anything else -2.
 */
class DoudouPayCallback implements FHSDK.Callback {
    final DoudouSdkImpl sdk;

    DoudouPayCallback(DoudouSdkImpl sdk) {
        this.sdk = sdk;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void callback(int actionId, String msg, Map result) {
        CallbackUtil.payResult(sdk.callback, actionId == 0 ? 0 : -2);
    }
}
