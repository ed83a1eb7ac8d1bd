package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.kaopu.supersdk.api.KPSuperSDK;

/**
 * 上报统计信息
 *
 */
class KaopuStatTask implements Runnable {

  final KaopuSdk owner;
  final Activity activity;
  final CommonSdkExtendData extendData;

  KaopuStatTask(KaopuSdk owner, Activity activity, CommonSdkExtendData extendData) {
    this.owner = owner;
    this.activity = activity;
    this.extendData = extendData;
  }

  @Override
  public void run() {
    // The task runs on a worker thread, which needs a Looper for the upload and SDK calls; the
    // looper is quit first, so loop() runs what is queued and returns and the thread ends.
    Looper.prepare();
    // Seconds since login, truncated; e.g. 125400 ms gives "125".
    final long delay = System.currentTimeMillis() - KaopuSdk.loginTime;
    ApiClient.getInstance(activity).reportExtendData(KaopuSdk.uid, extendData, delay/1000 + "", "kaopu");
    PhoneInfoUtil.isFirst = true;
    boolean isLogin = KPSuperSDK.isLogin();
    if (isLogin){
      int uid = 0;
      try {
        // A non-numeric server id leaves uid at 0 and the role is still reported.
        uid = Integer.parseInt(extendData.getServceId());
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
      //登录时调用上传角色信息
      KPSuperSDK.setUserGameRole(activity, extendData.getRoleLevel(), extendData.getServceName(),
          extendData.getRoleName(), uid);
    }
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
