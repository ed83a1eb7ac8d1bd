/*
 * Bridges the shared callback to the MoMo game SDK for one login or one payment per launch.
 * onCreate reads the requestId extra (0 login, 1 charge) and starts the SDK call, handing it
 * callbacks built in the constructor around this activity. Results come back through those
 * callbacks or onActivityResult. finishLogin, onChargeSuccess and onChargeIncomplete pass a status
 * code and JSON text to the static callBack, which must be set before the activity starts, and
 * then finish. onResume and onStop share the static isActive flag to tell the SDK when the app
 * comes to the foreground or goes to the background.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;
import com.immomo.gamesdk.trade.MDKTrade;
import com.immomo.gamesdk.trade.MDKTradeType;
import com.immomo.gamesdk.trade.TradeIntentCallBack;

import java.util.List;

public class MoMoActivity extends Activity {

    /**
     * Shared by every instance, so the SDK hears of the foreground once, and again only after
     * onStop has cleared the flag.
     */
    public static boolean isActive = false;
    private static String baseUrl = "http://www.immomo.com";

    @SuppressWarnings("unused")
    private final String platform = "momo";

    private String checkUrl = "https://game-api.immomo.com/game/2/server/app/check";

    public static CommonSdkCallBack callBack;

    private HttpCallBack loginCallBack;
    private int requestId;
    private CommonSdkChargeInfo chargeInfo;

    /**
     * Each callback receives this activity in its constructor, so all of them exist before
     * onCreate starts an SDK call that needs them.
     */
    public MoMoActivity() {
        handler = new MoMoHandler(this);
        tradeCallBack = new MoMoTradeCallBack(this);
        loginCallBack = new MoMoLoginCallBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // A missing extra defaults to 0, which starts login; values other than 0 and 1 start
        // nothing.
        requestId = intent.getIntExtra("requestId", 0);
        if (requestId == 0) {
            // 登陆
            login2();
        } else if (requestId == 1) {
            // 充值
            Intent intent1 = getIntent();
            // The charge info arrives as a Serializable under the info key; pay reads its product
            // id and order id.
            chargeInfo = (CommonSdkChargeInfo) intent1.getSerializableExtra("info");
            pay(chargeInfo);
        }
    }

    /**
     * 充值
     *
     * @param chargeInfo 充值信息
     */
    private void pay(CommonSdkChargeInfo chargeInfo) {
        try {
            LogUtil.log("调用支付");
            MDKTrade.getInstance().gotoPay(chargeInfo.getProductId(), chargeInfo.getOrderId(), MDKTradeType.COMMTRADE,
                    tradeCallBack, this);
            LogUtil.log("调用支付end");
        } catch (MDKException e) {
            e.printStackTrace();
            LogUtil.log("调用支付MDKException");
        }
    }

    /**
     * 通过陌陌 SDK 进行授权登录，结果返回到 loginCallBack 中
     */
    private void login2() {
        MDKMomo.defaultMDKMomo().login(this, loginCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both known request codes fall through to the finish below; 272 needs no extra work here,
        // while 122 lets the SDK complete authorised login through loginCallBack.
        switch (requestCode) {
            // 充值返回
            case 272:
                break;
            // 授权登录返回
            case 122:
                MDKMomo.defaultMDKMomo().loginWithAuth(requestCode, resultCode, data, loginCallBack, this);
                break;
            default:
                break;
        }


        finish();
    }

    MDKPersional persionalInfo;

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume after a background transition notifies the SDK, because later
        // resumes see isActive already true.
        if (!isActive) {
            MDKMomo.defaultMDKMomo().appBecomeActive();
            System.out.println("进入前台isActive==" + isActive);
            isActive = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stopping this activity alone does not count as going to the background; the flag is
        // reset only when no foreground process of this package remains.
        if (!isAppForeground()) {
            isActive = false;
            System.out.println("推到后台isActive==" + isActive);
            MDKMomo.defaultMDKMomo().appBecomeBackgroud();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    void finishLogin(int statusCode) {
        // The login info is a shared instance, so the timestamp and status written here replace
        // what an earlier login left there; the timestamp is milliseconds as a decimal string.
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.timestamp = System.currentTimeMillis() + "";
        loginInfo.statusCode = statusCode;
        String json = loginInfo.toString();
        callBack.loginOnFinish(json, loginInfo.statusCode);
        finish();
    }

    TradeIntentCallBack tradeCallBack;
    Handler handler;

    protected void onChargeIncomplete() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        // -2 marks an unfinished charge and 0 a finished one; both send the same JSON shape to
        // callBack.
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        String json = chargeInfo.toString();
        MoMoActivity.callBack.chargeOnFinish(json, chargeInfo.statusCode);
        finish();

    }

    /**
     * 充值完成
     */
    protected void onChargeSuccess() {
        // ...充值流程完成
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = 0;
        chargeInfo.desc = "充值流程完成";
        String json = chargeInfo.toString();
        MoMoActivity.callBack.chargeOnFinish(json, chargeInfo.statusCode);
        finish();
    }

    /**
     * @return boolean
     * @Title: isAppForeground
     * @Description: 判断应用是否在前台
     */
    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // Without a process list the app is treated as being in the background.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name exactly, and whose importance is
            // foreground, counts; a process name with a suffix does not match.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                return true;
            }
        }
        return false;
    }


}
