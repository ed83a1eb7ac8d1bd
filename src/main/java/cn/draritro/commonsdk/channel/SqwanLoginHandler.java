/*
 * Finishes a login when a message arrives. A what of 200 fills CommonBackLoginInfo and reports
 * success through CallbackUtil.login; any other value reports loginFailed with -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;

class SqwanLoginHandler extends Handler {
    final SqwanSdkAdapter adapter;

    SqwanLoginHandler(SqwanSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
    	 if (msg.what == 200) {
             // The user id is copied to previousUserId and then back, so userId keeps its value
             // and userName becomes that same id.
             SqwanSdkAdapter.previousUserId = CommonBackLoginInfo.getInstance().userId;
             CommonBackLoginInfo.getInstance().userId = SqwanSdkAdapter.previousUserId;
             CommonBackLoginInfo.getInstance().statusCode = 0;
             // Reflects the flag that the last saveSessionAndLogin call stored.
             CommonBackLoginInfo.getInstance().isChangeUser = this.adapter.changeUser;
             CommonBackLoginInfo.getInstance().userName = SqwanSdkAdapter.previousUserId;
             CallbackUtil.login(this.adapter.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, this.adapter.callBack);
         } else {
             CallbackUtil.loginFailed(this.adapter.activity, this.adapter.callBack, -1);
         }
    }
}
