/*
 * Reports the channel SDK's quit result. Code 500 calls exitViewOnFinish with 0, and every other
 * code calls it with -2, both with the same message.
 */
package cn.draritro.commonsdk.channel;

import com.qmzs.sdk.iface.IResponse;

class QuitResponseListener implements IResponse {

    final QmzsSdk qmzsSdk;

	QuitResponseListener(QmzsSdk qmzsSdk) {
		this.qmzsSdk = qmzsSdk;
	}

	public void onQuitResult(int resultCode, String msg, String extend) {
		if (resultCode == 500) {
			qmzsSdk.callBack.exitViewOnFinish("游戏退出", 0);
		} else {
			qmzsSdk.callBack.exitViewOnFinish("游戏退出", -2);
		}
	}

	@Override
	public void onResponse(int code, String msg, Object data) {
		 onQuitResult(code, msg, (String) data);
	}
	
}
