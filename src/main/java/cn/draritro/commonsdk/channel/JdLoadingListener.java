/*
 * Reports successful initialisation through the callback stored by JdSdk.init once Jd loading
 * finishes.
 */
package cn.draritro.commonsdk.channel;

import com.asyx.jdsdk.LoadingListener;

class JdLoadingListener implements LoadingListener {
	final  JdSdk channel;
    JdLoadingListener(JdSdk channel) {
        this.channel= channel;
    }

    @Override
    public void loadingFinsh() {
    	channel.callBack.initOnFinish("初始化成功", 0);
    }
}
