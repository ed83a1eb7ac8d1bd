/*
 * Receives the Gfan login result and hands it back to the owning GfanSdk. Normal and fast logins
 * both go to handleLoginResult, and every other login type is a failure.
 */
package cn.draritro.commonsdk.channel;

import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

import cn.draritro.commonsdk.util.LogUtil;

 class GfanLoginListener implements LoginControl.Listener {
	 
	 final GfanSdk channel;
	 GfanLoginListener(GfanSdk channel) {
		 this.channel = channel;
	}

	@Override
	public void onComplete(LoginResult loginResult) {
		switch (loginResult.getLoginType()) {
		case Normal:
			LogUtil.log("普通登录，" + "userId=" + loginResult.getUserId() + " userName=" + loginResult.getUserName());

			channel.handleLoginResult(loginResult);
			break;
		case Fast:
			LogUtil.log("快速登录，" + "userId=" + loginResult.getUserId() + " userName=" + loginResult.getUserName());
			channel.handleLoginResult(loginResult);
			break;
		// Any other login type is reported through notifyLoginFail with status -1.
		default:
			LogUtil.log("登录失败");
			channel.notifyLoginFail(-1);
			break;
		}
	}

}
