/*
 * Handles a token-verification reply passed as a string in msg.obj. Login success is reported only
 * when the JSON has success true and a non-empty userId. An empty reply, any other JSON, or a
 * parse error reports -1 through notifyCallBack and clears the owner's userId.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.CallbackUtil;

import org.json.JSONException;
import org.json.JSONObject;

class TokenVerifyHandler extends Handler {

	LewanSdkImpl owner;

	TokenVerifyHandler(LewanSdkImpl owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (TextUtils.isEmpty((String) msg.obj)) {
			owner.notifyCallBack(-1);
			owner.userId = null;
		} else {
			try {
				JSONObject send = new JSONObject((String) msg.obj);
				if (send.optBoolean("success")) {
					if (TextUtils.isEmpty(send.optString("userId")) == false) {
						// Success passes the owner's stored userId, not the one read from the
						// reply.
						CallbackUtil.loginSuccess(owner.activity,
								owner.userId, "", "lewan", owner.callBack);
					} else {
						owner.notifyCallBack(-1);
						owner.userId = null;
					}
				} else {
					owner.notifyCallBack(-1);
					owner.userId = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				owner.notifyCallBack(-1);
				owner.userId = null;
			}
		}
	}

}
