package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import com.android.fanyue.sdk.apiinterface.UpdateCallBack;

/**
 * Hands the 65 SDK's update check to the handler: what 1 no update, what 0 an update with its
 * URL in obj.
 */
class UpdateCallback65 implements UpdateCallBack {
    final Handler handler;

    UpdateCallback65(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onUpdate(boolean hasUpdate, String url) {
        // Without a handler, the update result is dropped.
        if (handler == null) {
            return;
        }
        if (hasUpdate) {
            // Message.obtain sets what to 0 and obj to the URL.
            handler.sendMessage(Message.obtain(handler, 0, url));
        } else {
            handler.sendEmptyMessage(1);
        }
    }
}
