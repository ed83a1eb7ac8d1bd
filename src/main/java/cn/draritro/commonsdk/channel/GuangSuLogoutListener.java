/*
 * Handles a plain GuangSu logout: code 1 clears the adapter's user and reports 0 to
 * logoutOnFinish, and any other code reports -1.
 */
package cn.draritro.commonsdk.channel;

import com.guangsu.platform.listener.OnLogoutListener;

class GuangSuLogoutListener
		implements OnLogoutListener {
	final GuangSuAdapter adapter;

	GuangSuLogoutListener(GuangSuAdapter adapter) {
		this.adapter = adapter;
	}

	public void logoutCallback(int code) {
		if (code == 1) {
			this.adapter.userInfo = null;
			this.adapter.callBack.logoutOnFinish("注销成功", 0);
		} else {
			this.adapter.callBack.logoutOnFinish("注销失败", -1);
		}
	}
}
