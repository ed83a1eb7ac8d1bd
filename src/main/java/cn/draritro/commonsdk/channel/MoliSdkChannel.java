package cn.draritro.commonsdk.channel;

public class MoliSdkChannel extends LBSdkAdapter {

	public MoliSdkChannel() {
		// Only the channel name is set here. All behaviour comes from LBSdkAdapter.
		channelName = "moli";
	}

}
