/*
 * Stand-in for the Wandoujia SDK's WandouAccountListener (outside code).
 */
package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

public interface WandouAccountListener {
    void onLoginSuccess();

    void onLoginFailed(int code, String msg);

    void onLogoutSuccess();
}
