/* Stand-in for the MoMo game SDK's login callback (outside code): the user, or a code (2: cancelled). */
package com.immomo.gamesdk.http;

import com.immomo.gamesdk.bean.MDKPersional;

public interface HttpCallBack {
    void onSuccess(MDKPersional persional);

    void onFailure(int code, String message);
}
