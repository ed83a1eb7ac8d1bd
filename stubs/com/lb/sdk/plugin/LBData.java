/*
 * Stand-in for the LB SDK's role data part (outside code): it takes the data and sends nothing.
 */
package com.lb.sdk.plugin;

import com.lb.sdk.bean.UserExtraData;

public class LBData {
    private static final LBData instance = new LBData();

    public static LBData getInstance() {
        return instance;
    }

    public void submitUserData(UserExtraData data) {
    }
}
