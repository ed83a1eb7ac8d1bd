/*
 * Handles Downjoy logout: success asks the game to log in again via ReloginOnFinish with code 0,
 * and an error is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.util.Log;

import com.downjoy.LogoutListener;

class DangleLogoutCallback implements LogoutListener {

	final DangleSdk sdk;
	
	DangleLogoutCallback(DangleSdk sdk) {
		super();
		this.sdk = sdk;
	}

	@Override
	public void onLogoutSuccess() {
		Log.i("123", "切换账号");
		sdk.callBack.ReloginOnFinish("切换账号", 0);
	}

	@Override
	public void onLogoutError(String errorMsg) {
		
	}
}
