/*
 * Callback handed to the proxy's upgradeRole by SandglassAdapter.upgradeRole, implementing both
 * role operation hooks of the interface.
 */
package cn.draritro.commonsdk.channel;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

	final  class RoleUpgradeCallBack implements
	SGRoleOptCallBackInf {
		@Override
		public void onCreate(SGResult result) {
		}

		@Override
		public void onUpgrade(SGResult result) {
		}
	}
