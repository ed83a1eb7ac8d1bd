/*
 * Reuses LBSdkAdapter entirely, only setting channelName to "diandian".
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.ChannelSdk;

public class DiandianSdk extends LBSdkAdapter implements ChannelSdk {

	public DiandianSdk() {
		super();
		this.channelName = "diandian";
	}
}
