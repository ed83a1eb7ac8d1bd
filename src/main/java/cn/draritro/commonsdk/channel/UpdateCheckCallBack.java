/*
 * Turns the proxy's update check into messages for the handler given to
 * SandglassAdapter.checkUpdate.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;

import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.model.UpdateInfo;

final class UpdateCheckCallBack implements SGUpdateCallBackInf {
	final Handler handler;

	UpdateCheckCallBack(Handler handler) {

		this.handler = handler;
	}

	@Override
	public void onResult(UpdateInfo updateInfo) {
		// 检查是否有新版本发布

		if (!(updateInfo.isUpdate())) {
			// 当前没有新版本
			if(handler!=null){
				handler.sendEmptyMessage(1);
			}
		} else {
			String url = updateInfo.getUrl(); // 取出更新地址
			if(handler!=null){
				Message messeage = new Message();
				messeage.obj = url;
				// Message 0 carries the download URL in obj, while message 1 carries nothing; with
				// a null handler neither is sent.
				messeage.what = 0;
				handler.sendMessage(messeage);
			}
		}
	}
}
