/*
 * Handles the Kugou exit dialog: exit id 0 releases the platform, and dismissing the dialog does
 * nothing.
 */
package cn.draritro.commonsdk.channel;

import com.kugou.game.sdk.api.common.OnExitListener;
import com.kugou.game.sdk.api.online.KGPlatform;

class KugouExitListener implements OnExitListener {

  final KugouSdk owner;

  KugouExitListener(KugouSdk owner) {
    this.owner = owner;
  }

  /**
   * 退出游戏，并停止所有SDK服务
   */
  @Override
  public void exitGame(int id) {
    // 点击退出按钮后游戏最后释放资源
    if(id == 0){
      // Any other id leaves the platform running.
      KGPlatform.release(true);
    }
  }

  @Override
  public void onDialogDismiss() {

  }
}
