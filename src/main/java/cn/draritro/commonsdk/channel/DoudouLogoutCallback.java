package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.fh.gameplus.FHSDK;

import java.util.Map;

/**
 * The switch of account: once the Doudou logout ends, the user signs in again.
 */
class DoudouLogoutCallback implements FHSDK.Callback {
    final DoudouSdkImpl sdk;
    final CommonSdkLoginInfo loginInfo;

    DoudouLogoutCallback(DoudouSdkImpl sdk, CommonSdkLoginInfo loginInfo) {
        this.sdk = sdk;
        this.loginInfo = loginInfo;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void callback(int actionId, String msg, Map result) {
        // actionId is not checked, so userId is cleared and a new login starts whatever the logout
        // result.
        sdk.userId = null;
        sdk.login(sdk.activity, loginInfo);
    }
}
