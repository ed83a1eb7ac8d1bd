/*
 * Reports Jd payment outcomes through the owning JdSdk callback: 0 for success and -2 for failure,
 * the same codes GfanPayListener uses.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.asyx.jdsdk.PayResultListener;

class JdPayListener implements PayResultListener {
	final  JdSdk channel;
    JdPayListener(JdSdk channel) {
        this.channel= channel;
    }

    @Override
    public void paySuccess() {
        CallbackUtil.payResult(channel.callBack,0);
    }

    @Override
    public void payFail() {
        CallbackUtil.payResult(channel.callBack,-2);
    }

}
