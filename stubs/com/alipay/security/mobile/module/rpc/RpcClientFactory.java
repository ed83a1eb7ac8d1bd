/*
 * Stand-in for the Alipay security module's RPC client factory (outside code).
 */
package com.alipay.security.mobile.module.rpc;

import android.content.Context;

public class RpcClientFactory {
    public static RpcClient createRpcClient(Context context) {
        return new RpcClient();
    }
}
