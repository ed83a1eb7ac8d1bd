package cn.draritro.commonsdk.channel;

import com.cd.ll.game.sdk.SDKCallBackListener;

class EmptyCallBackListener implements SDKCallBackListener {

	LewanSessionManager sessionManager;

	EmptyCallBackListener(LewanSessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	@Override
	public void callBack(int i, String s) {

	}
}
