/*
 * Turns the UC exit dialog result into the common callback's exitViewOnFinish: -703 reports
 * "continue game" with -1, -702 reports "game exit" with 0, and any other code sends nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.uc.gamesdk.open.UCCallbackListener;

class UcExitCallback implements UCCallbackListener {
    final UcSdk adapter;

    UcExitCallback(UcSdk sdk) {
        this.adapter = sdk;
    }

    public void onExitCallback(int code, String msg) {
        if (-703 == code) {
            adapter.callBack.exitViewOnFinish("继续游戏", -1);
        } else if (-702 == code) {
            adapter.callBack.exitViewOnFinish("游戏退出", 0);
        }


    }

    @Override
    public void callback(int i, Object o) {
        onExitCallback(i, (String) o);
    }
}
