/*
 * Stand-in for the Wandoujia SDK's OnLogoutFinishedListener (outside code).
 */
package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

public interface OnLogoutFinishedListener {
    void onLoginFinished(LogoutFinishType finishType);
}
