/*
 * Completes a channel login once the server check posts its result to this handler. On success it
 * stores the checked user id and gives it to the Sandglass proxy as both uid and user name. It
 * then starts server init, reports the login to the game and shows the float menu. Any other code
 * reports failure with -1 and hides the menu.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;

import com.sandglass.game.SGGameProxy;

/**
 * Handles the result of the server-side login check posted by CallbackUtil.loginSuccess; what 200
 * means success.
 */
class LoginHandler extends Handler {
	final SandglassAdapter adapter;

	LoginHandler(SandglassAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 200) {
			// The id comes from the shared login info that the server check filled in; createOrder
			// and submitExtendData depend on it being set here.
			SandglassAdapter.userId = CommonBackLoginInfo.getInstance().userId;
			SGGameProxy.instance().setUid(SandglassAdapter.userId);
			SGGameProxy.instance().setUName(SandglassAdapter.userId);
			adapter.initServer();
			
			CallbackUtil.login(SandglassAdapter.activity, SandglassAdapter.userId, SandglassAdapter.userId,adapter. callBack);
			
			SGGameProxy.instance().showFloatMenu(SandglassAdapter.activity);
		} else {
			CallbackUtil.loginFailed(SandglassAdapter.activity, adapter.callBack, -1);
			SGGameProxy.instance().hideFloatMenu(SandglassAdapter.activity);
			
		}
	}
}
