/*
 * Receives the GuangSu login result: code 1 stores the user in the adapter and reports its uid and
 * username, tagged "gs", to the common callback; codes 0 and 2 both report failure -1, and any
 * other code reports nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import com.guangsu.platform.listener.OnLoginListener;
import com.guangsu.platform.model.GSUserInfo;

class GuangSuLoginListener
        implements OnLoginListener {
    final GuangSuAdapter adapter;

    GuangSuLoginListener(GuangSuAdapter adapter) {
        this.adapter = adapter;
    }

    public void loginCallback(int code, GSUserInfo userInfo) {
        if (code == 1) {
            LogUtil.log("登录成功","login");
            // Stored before the success callback, so createOrder and extend-data reports made from
            // it already see the uid.
            this.adapter.userInfo = userInfo;
            CallbackUtil.loginSuccess(this.adapter.activity, this.adapter.userInfo.getUid(), this.adapter.userInfo.getUsername(), "gs", this.adapter.callBack);
        } else if (code == 0) {
            LogUtil.log("登录失败","login");
            this.adapter.reportFailure(-1);
        } else if (code == 2){
            this.adapter.reportFailure(-1);
        }
    }
}
