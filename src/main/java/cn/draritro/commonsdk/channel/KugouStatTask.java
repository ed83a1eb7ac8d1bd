package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 上报统计信息
 *
 */
class KugouStatTask implements Runnable {

  final KugouSdk owner;
  final CommonSdkExtendData extendData;

  KugouStatTask(KugouSdk owner, CommonSdkExtendData extendData) {
    this.owner = owner;
    this.extendData = extendData;
  }

  @Override
  public void run() {
    // Needs a Looper for the same reason as the Kaopu stat task; the looper is quit first, so
    // loop() runs what is queued and returns and the thread ends.
    Looper.prepare();
    final long delay = System.currentTimeMillis() - KugouSdk.loginTime;
    // Reports seconds since login, truncated, keyed by the current openId.
    ApiClient.getInstance(owner.activity).reportExtendData(KugouSdk.openId, extendData, delay/1000 + "", "kugou");
    PhoneInfoUtil.isFirst = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
