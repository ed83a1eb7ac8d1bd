/*
 * Stand-in for the Wandoujia SDK's OnPayFinishedListener (outside code).
 */
package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

public interface OnPayFinishedListener {
    void onPayFinished(boolean success);
}
