/*
 * Requests a Wandou token on a worker thread and hands the resulting string to the given handler
 * as the message object.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

class WandouTokenFetcher implements Runnable {
	final WandouChannel channel;
	final Handler handler;

	WandouTokenFetcher(WandouChannel channel, Handler handler) {
		this.channel = channel;
		this.handler = handler;
	}

	@Override
	public void run() {
		String token = WandouChannel.gamesApi.getToken(2592000L);
		Message message = new Message();
		message.obj = token;
		handler.sendMessage(message);
	}
}
