/*
 * Fetches a Wandou token off the main thread and posts it as the message object to the given
 * handler, which handles it on that handler's own looper thread.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

class WandouRefreshTokenFetcher implements Runnable {
	final WandouChannel channel;
	final Handler handler;

	WandouRefreshTokenFetcher(WandouChannel channel, Handler handler) {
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
