/*
 * Callback handed to reportOptData by SandglassAdapter.reportRoleData, receiving the result of
 * each role data report.
 */
package cn.draritro.commonsdk.channel;

import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.model.SGResult;

final  class ReportDataCallBack implements
SGReportDataBackInf {
	@Override
	public void onCallBack(SGResult result) {
		if (result.isOK()) {
			// 数据上报成功
		}
	}
}
