/*
 * Handles the UC SDK init result. On code 0 it creates the floating button, picks its coordinates
 * from the init info's location, shows it and reports success; any other code reports failure. The
 * chosen coordinates are stored in UcSdk's static floatButtonX and floatButtonY, which setFlowView
 * reuses later when showing the button again.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

class UcInitCallback implements UCCallbackListener {
    final UcSdk adapter;
    final Activity activity;
    final CommonSdkInitInfo info;
    final CommonSdkCallBack callBack;

    UcInitCallback(UcSdk sdk, Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack) {
        this.adapter = sdk;
        this.activity = activity;
        this.info = info;
        this.callBack = callBack;
    }

    public void onInitCallback(int code, String msg) {
        switch (code) {
            case 0:
                adapter.createFloatButton(activity);

                try {
                    // 根据悬浮窗位置设置浮标坐标
                    int location = info.getLocation();
                    // Each case writes only the axes it names, and the other axis keeps its
                    // earlier value (0 at class load). For example, location 4 gives x=100 and
                    // y=50. Location 1 sets only y=50, so x stays 0 on a first init. Values
                    // outside 1-7 leave both coordinates unchanged.
                    switch (location) {
                        case 1:
                            UcSdk.floatButtonY = 50;

                            break;
                        case 2:
                            UcSdk.floatButtonY = 100;

                            break;
                        case 3:
                            UcSdk.floatButtonX = 100;

                            break;
                        case 4:
                            UcSdk.floatButtonX = 100;
                            UcSdk.floatButtonY = 50;

                            break;
                        case 5:
                            UcSdk.floatButtonX = 100;
                            UcSdk.floatButtonY = 100;

                            break;
                        case 6:
                            UcSdk.floatButtonX = 50;
                            UcSdk.floatButtonY = 0;

                            break;
                        case 7:
                            UcSdk.floatButtonX = 50;
                            UcSdk.floatButtonY = 100;

                            break;
                    }
                    LogUtil.log("x=" + UcSdk.floatButtonX + " y=" + UcSdk.floatButtonY);
                    UCGameSdk.defaultSdk().showFloatButton(activity, UcSdk.floatButtonX, UcSdk.floatButtonY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is reached even if positioning the button threw, because the catch above
                // only prints the trace, so init is reported as successful whenever the code is 0.
                callBack.initOnFinish("初始化成功", 0);

                break;
            default:
                callBack.initOnFinish("初始化失败", -1);

        }


    }

    @Override
    public void callback(int i, Object o) {
        onInitCallback(i, (String) o);
    }
}
