/*
 * Stand-in for the Huawei game SDK's user info listener (outside code).
 */
package com.huawei.gamebox.buoy.sdk.inter;

import java.util.HashMap;

public interface UserInfo {
    void dealUserInfo(HashMap userInfo);
}
