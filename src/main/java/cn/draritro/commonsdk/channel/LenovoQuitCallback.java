/*
 * Forwards the Lenovo quit result to the owner's handler as empty message 0, ignoring the result
 * string.
 */
package cn.draritro.commonsdk.channel;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

class LenovoQuitCallback implements LenovoGameApi.IQuitCallback {

    final LenovoSdk owner;

    LenovoQuitCallback(LenovoSdk lenovoSdk) {
        owner = lenovoSdk;
    }

    @Override
    public void onFinished(String result) {
        owner.handler.sendEmptyMessage(0);
    }

}
