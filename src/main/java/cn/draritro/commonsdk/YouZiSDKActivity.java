/*
 * Launches the U7 login or payment screens inside this app by class name and forwards the login
 * result to the shared callback. onCreate reads the type extra: an empty type finishes at once,
 * login and relogin call startLogin, and pay reads the payInfo extra and calls pay. Both launches
 * pass the app id and client key from PhoneInfoUtil.getKeyId, so keys must be filled before either
 * runs. onActivityResult tells the two flows apart by their request codes: payment returns just
 * finish, while login returns are checked for a username.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.channel.UserCache;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

public class YouZiSDKActivity extends Activity {

    public static CommonSdkCallBack callBack;
    final int payRequestCode = 1000;
    final int loginRequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            finish();
        } else {
            // keys[0] must parse as an integer app id and keys[1] is the client key; both launch
            // methods read them.
            keys = PhoneInfoUtil.getKeyId(this);

            if ("login".equals(type)) {
                // 登陆
                startLogin(type);
            } else if ("relogin".equals(type)) {
                // 登陆
                startLogin(type);
            } else if ("pay".equals(type)) {
                // 充值
                Intent intent1 = getIntent();
                CommonSdkChargeInfo chargeInfo = (CommonSdkChargeInfo) intent1
                        .getSerializableExtra("payInfo");
                pay(chargeInfo);
            }
        }
    }

    private void pay(CommonSdkChargeInfo chargeInfo) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.u7u7.api.g.GameApiMainActivity");
        // A non-numeric keys[0] makes Integer.valueOf throw here.
        intent.putExtra("appid", Integer.valueOf(keys[0]));
        intent.putExtra("clientkey", keys[1]);
        intent.putExtra("aid", PhoneInfoUtil.getServiceID(this));
        // A server id that is null or not an integer falls back to a fixed sid.
        try {
            intent.putExtra("sid", Integer.valueOf(chargeInfo.getServerId()));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("服务器参数不能为string");
            intent.putExtra("sid", 1106001001);
        }
        LogUtil.log("sid" + chargeInfo.getServerId());
        intent.putExtra("targetid", "456");
        int cost = chargeInfo.getAmount();
        // Integer division gives whole units, so an amount of 650 becomes 6 and the remainder is
        // dropped.
        cost = cost / 100;

        intent.putExtra("cost", cost);
        intent.putExtra("paytype", "");
        intent.putExtra("gamerate", chargeInfo.getRate());
        intent.putExtra("username", UserCache.userName + "");
        intent.putExtra("pointname", chargeInfo.getProductName());
        intent.putExtra("ordernumber", chargeInfo.getOrderId() + "");

        startActivityForResult(intent, payRequestCode);

    }

    String[] keys;

    private void startLogin(String type) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.u7u7.api.g.GameApiLoginActivity");
        intent.putExtra("appid", Integer.valueOf(keys[0]));
        intent.putExtra("clientkey", keys[1]);
        intent.putExtra("aid", PhoneInfoUtil.getServiceID(this));
        intent.putExtra("sid", PhoneInfoUtil.getServiceID(this));
        intent.putExtra("targetid", "456");
        // relogin passes nocache true and login passes false; this is the only difference between
        // the two flows.
        if ("relogin".equals(type)) {
            intent.putExtra("nocache", true);
        } else {

            intent.putExtra("nocache", false);
        }

        intent.putExtra("adsource", "");

        startActivityForResult(intent, loginRequestCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A payment return only closes the activity; no charge result is sent to callBack
            // here.
            case payRequestCode:
                finish();
                break;
            case loginRequestCode:
                // A missing result intent, like a missing bundle below, is reported as login
                // status 2.
                if (data == null) {
                    callBack.loginOnFinish("登陆返回", 2);
                    finish();
                    return;
                }
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    String account = bundle.getString("username");// 玩家的U7帐号
                    String.valueOf(resultCode);

                    // A non-empty username is stored in UserCache and saved, and this method sends
                    // no callback in that case; an empty username is reported as a login failure
                    // with -1.
                    if (!TextUtils.isEmpty(account)) {
                        UserCache.userName = account;
                        UserCache.saveUser(account, "");
                    } else {
                        CallbackUtil
                                .loginFailed(this, callBack, -1);
                        finish();
                        return;
                    }
                } else {
                    callBack.loginOnFinish("登陆返回", 2);
                }
                break;
        }

        finish();
    }

}
