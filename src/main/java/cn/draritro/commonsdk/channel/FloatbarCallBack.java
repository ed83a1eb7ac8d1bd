package cn.draritro.commonsdk.channel;

import com.jiubang.game2324.FloatbarListener;

/**
 * The account switched in the 2324 float bar: the new session is kept, and the adapter reports
 * the switch when the float bar shows again.
 */
class FloatbarCallBack implements FloatbarListener {
    final JiubangSdkAdapter adapter;

    FloatbarCallBack(JiubangSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSwitchAccount(String sessionId, String token) {
        adapter.sessionId = sessionId;
        // token is static on the adapter, while sessionId belongs to the instance.
        JiubangSdkAdapter.token = token;
        // Only marks the switch; the game is not told here.
        adapter.isSwitchingAccount = true;
    }
}
