/*
 * Shows the Anzhi SDK's floating pop on the channel's current activity whenever afterInit posts a
 * message.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.anzhi.sdk.middle.manage.AnzhiSDK;

class AnzhiHandler extends Handler {
	private final AnzhiChannel channel;

	AnzhiHandler(AnzhiChannel channel) {
		this.channel = channel;
	}

	@Override
	public void handleMessage(Message msg) {
		channel.sdk.setPopVisible(channel.activity, true);
	}
}
