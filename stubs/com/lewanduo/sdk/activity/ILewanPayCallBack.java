/* Stand-in for the lewanduo SDK's pay callback (outside code): each result as a sorted map. */
package com.lewanduo.sdk.activity;

import java.util.TreeMap;

@SuppressWarnings("rawtypes")
public interface ILewanPayCallBack {
    void onPaySuccess(TreeMap result);

    void onPayFail(TreeMap result);

    void onSubmint(TreeMap result);
}
