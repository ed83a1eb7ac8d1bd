/*
 * Turns the Jd exit dialog result into exitViewOnFinish on the owning JdSdk callback: 0 when the
 * game exits, -1 to keep playing.
 */
package cn.draritro.commonsdk.channel;

import com.asyx.jdsdk.ExitGameListener;

class JdExitListener implements ExitGameListener {
	final  JdSdk channel;
    JdExitListener(JdSdk channel) {
        this.channel= channel;
    }

    @Override
    public void exitGameSuccess() {
        channel.callBack.exitViewOnFinish("游戏退出",0);
    }

    @Override
    public void exitGameFail() {
        channel.callBack.exitViewOnFinish("继续游戏",-1);
    }

}
