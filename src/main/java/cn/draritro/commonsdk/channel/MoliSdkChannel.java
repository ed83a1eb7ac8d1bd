package cn.draritro.commonsdk.channel;

public class MoliSdkChannel extends SdkChannelBase {

	public MoliSdkChannel() {
		// Only the channel name is set here. All behaviour comes from SdkChannelBase.
		channelName = "moli";
	}

}
