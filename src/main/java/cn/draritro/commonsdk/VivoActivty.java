/*
 * Runs one vivo payment for the shared callback and reports the outcome. onCreate builds a
 * VivoUnionManager and, when requestId is 2, reads the charge info and calls pay, which registers
 * payListener and sends the order as a Bundle. onActivityResult maps request code 1 to a success
 * or incomplete charge report, and request code 0 with a non-OK result to a failed login.
 * onDestroy cancels the payment registration and reports login status 2 on every destruction, so
 * callBack receives a login callback even after a charge.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.bbk.payment.payment.OnVivoPayResultListener;
import com.vivo.sdkplugin.aidl.VivoUnionManager;

public class VivoActivty extends Activity {

    public static CommonSdkCallBack callBack;

    private Context context;

    VivoUnionManager unionManager;

    /**
     * payListener is created before onCreate so that pay and onDestroy register and cancel the
     * same listener.
     */
    public VivoActivty() {

        payListener = new VivoPayListener(this);

    }

    OnVivoPayResultListener payListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        unionManager = new VivoUnionManager(context);
        Intent intent = getIntent();
        int type = intent.getIntExtra("requestId", 0);
        // Only requestId 2 starts work; any other value leaves the activity open with nothing
        // pending.
        switch (type) {
            case 2:
                // 充值
                Intent intent1 = getIntent();
                CommonSdkChargeInfo chargeInfo = (CommonSdkChargeInfo) intent1
                        .getSerializableExtra("info");
                pay(chargeInfo);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only a non-OK result reports a login outcome (-1) here; an OK result sends
                // nothing from this method.
                if (resultCode != RESULT_OK) {
                    finishLogin(-1);
                }
                finish();

                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    onChargeSuccess();
                } else {
                    onChargeIncomplete();
                }
                break;
        }
        finish();


    }

    /**
     * These charge reports do not finish the activity themselves; onActivityResult calls finish
     * after them.
     */
    protected void onChargeIncomplete() {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        chargeInfo.statusCode = -2;
        chargeInfo.desc = "充值流程未完成";
        String json = chargeInfo.toString();
        VivoActivty.callBack.chargeOnFinish(json, chargeInfo.statusCode);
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
        VivoActivty.callBack.chargeOnFinish(json, chargeInfo.statusCode);
    }

    void finishLogin(int statusCode) {
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.timestamp = System.currentTimeMillis() + "";
        loginInfo.statusCode = statusCode;
        String json = loginInfo.toString();
        callBack.loginOnFinish(json, loginInfo.statusCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unionManager is created in onCreate, so this relies on onCreate having run first.
        unionManager.cancelVivoPaymentAndRecharge(payListener);
        finishLogin(2);
    }

    public void pay(CommonSdkChargeInfo chargeInfo) {
        String bundleName = chargeInfo.getProductName();
        // The amount is divided by 100 with integer division before it is scaled by the rate, so
        // amounts of 650 and 699 both give 6; the product name is then appended as text.
        String bundleDesc = (chargeInfo.getAmount() / 100)
                * chargeInfo.getRate() + chargeInfo.getProductName();
        getPackageName();
        // The listener is registered before payment is called so that the payment result can reach
        // it.
        unionManager.initVivoPaymentAndRecharge(context, payListener);
        Bundle bundle = new Bundle();
        bundle.putString("transNo",
                chargeInfo.getOrderId());
        bundle.putString("accessKey",
                chargeInfo.getVivoSign());
        bundle.putString("appId",
                PhoneInfoUtil.getAppIdSting(getApplicationContext()) + "");
        bundle.putString("productDes", bundleDesc);
        bundle.putString("productName", bundleName);
        // The price is passed unscaled, unlike the description, which uses amount / 100.
        bundle.putLong("price",
                (long) chargeInfo.getAmount());
        // The balance and vip entries are fixed strings and are not read from the charge info.
        bundle.putString("blance", "100元宝");
        bundle.putString("vip", "vip2");
        int roleLevel = 1;
        // A null or non-numeric role level leaves the level at 1.
        try {
            roleLevel = Integer.parseInt(chargeInfo.getRoleLevel());
        } catch (Exception e) {
            // 等级无法解析时使用默认等级 1
        }

        bundle.putInt("level", roleLevel);
        bundle.putString("party",
                chargeInfo.getSociaty());
        bundle.putString("roleId",
                chargeInfo.getRoleId());
        bundle.putString("roleName",
                chargeInfo.getRoleName());
        bundle.putString("serverName",
                chargeInfo.getServerName());
        bundle.putString("extInfo",
                chargeInfo.getCallBackInfo());
        bundle.putBoolean("logOnOff", true);

        unionManager.payment(context, bundle);
    }

}
