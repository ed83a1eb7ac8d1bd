package cn.draritro.commonsdk.channel;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

/**
 * Login success alone carries no credentials, so token and ssoid are then requested. A failure is
 * reported to the game as a failed login.
 */
class OppoLoginCallback implements ApiCallback {
	final OppoSdkAdapter owner;
	OppoLoginCallback(OppoSdkAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onFailure(String resultMsg, int resultCode) {
		LogUtil.log("doLogin.onFailure");
		CallbackUtil.loginFailed(owner.activity, owner.callback, -1);
	}
	@Override
	public void onSuccess(String resultMsg) {
		GameCenterSDK.getInstance().doGetTokenAndSsoid(new OppoTokenCallback(this));
	}
	
}
