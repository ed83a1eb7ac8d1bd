/*
 * Handles the channel SDK's account switch response. On code 300 with user info it updates the
 * static account id and the nickname and tells the game that a switch happened with code 4. It
 * then refills the shared CommonBackLoginInfo, marking it as a changed user, and passes it on
 * through notifyLoginInfo.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;

import com.qmzs.sdk.iface.IResponse;
import com.qmzs.sdk.info.UserInfo;

class SwitchAccountResponseListener implements IResponse{

	final QmzsSdk qmzsSdk;
	
	SwitchAccountResponseListener(QmzsSdk qmzsSdk) {
		this.qmzsSdk = qmzsSdk;
	}
	public void onSwitchAccountResult(int resultCode, String msg, UserInfo userInfo) {
		System.out.println("msg:" + msg);
		switch (resultCode) {
		case 300:
			if (userInfo != null) {
				QmzsSdk.accountId = userInfo.getAccountId();
				qmzsSdk.nickName = userInfo.getNickName();
				// 账号切换成功的处理
				qmzsSdk.callBack.ReloginOnFinish("切换账号成功", 4);
				final CommonBackLoginInfo backInfo = CommonBackLoginInfo.getInstance();
				backInfo.userId = QmzsSdk.accountId;
				backInfo.statusCode = 0;
				backInfo.isChangeUser=true;
				backInfo.userName = qmzsSdk.nickName;
				backInfo.timestamp = System.currentTimeMillis() + "";
				CallbackUtil.notifyLoginInfo(qmzsSdk.activity,
						backInfo, "qmzs", qmzsSdk.callBack);
			}
			break;
		// Failure codes and any other results report nothing to the game.
		default:
			break;
		}
	}
	@Override
	public void onResponse(int code, String msg, Object data) {
		onSwitchAccountResult(code, msg, (UserInfo) data);
	}
	
}
