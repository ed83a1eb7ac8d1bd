/*
 * Receives the result of showLogin. On success it stores the username both in the static
 * DdlgSdk.username and in the instance field, then passes it as user id and name to CallbackUtil.
 * On error it reports failure with code -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;

class DdlgLoginListener implements OnLoginListener {
	final DdlgSdk outerSdk;

	DdlgLoginListener(DdlgSdk sdk) {
		outerSdk = sdk;
	}

	@Override
	public void loginError(LoginErrorMsg error) {
		CallbackUtil.loginFailed(outerSdk.activity, outerSdk.callBack, -1);
	}

	@Override
	public void loginSuccess(LogincallBack call) {

		DdlgSdk.username = call.username;
		outerSdk.loginUsername = call.username;
		CallbackUtil.loginSuccess(outerSdk.activity, DdlgSdk.username,outerSdk.loginUsername, outerSdk.channelId, outerSdk.callBack);

	}
}
