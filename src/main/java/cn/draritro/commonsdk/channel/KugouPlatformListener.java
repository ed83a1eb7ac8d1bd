/*
 * Turns Kugou platform events into the shared login flow. A login or account switch stores the
 * returned user on the owner and its openId in the static KugouSdk.openId. It then builds a JSON
 * session from the merchant id, app id, user time, token, app key and game id, stores it in
 * CommonBackLoginInfo, marks it checked and reports to the game callback. Login failure and event
 * 6 go back to the owner, and event 7 only queries the current user.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.kugou.game.sdk.api.common.OnPlatformEventListener;
import com.kugou.game.sdk.api.common.User;
import com.kugou.game.sdk.api.online.KGPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酷狗 SDK 平台事件监听
 */
class KugouPlatformListener implements OnPlatformEventListener {

  /**
   * The owner supplies the activity, merchant and app ids, app key and game callback, and receives
   * the current user.
   */
  final KugouSdk owner;

  private Context context;

  public KugouPlatformListener(KugouSdk owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onEventOccur(int what, Bundle data) {
    switch (what) {
      case 1:// 用户前台登陆平台成功
        // The user must be stored first, because every later step reads it.
        owner.user = (User) data.getSerializable("extra_user");
        // 展示欢迎游戏信息
        KGPlatform.showWelcomeDialog(owner.activity);
        // 展示悬浮欢迎工具条
        KGPlatform.showToolBar(owner.activity);
        // The nickname feeds both statistics calls and is passed to loginSuccess after the openId.
        String name = owner.user.getNickName();
        // 告诉统计系统，游戏开始
        KGPlatform.sendEnterGameStatics(name, 1, 1);
        // 通知游戏SDK帐号变更
        KGPlatform.notifyGameInfoChanged(name, 2);
        //3KWAN登陆接口
        KugouSdk.openId = owner.user.getOpenId();  //用于判断登陆唯一标识的openId
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("MerchantId",owner.merchantId);
          jsonObject.put("AppId", owner.appId);
          jsonObject.put("OpenId", KugouSdk.openId);
          jsonObject.put("UnixTime", owner.user.getUnixTime());
          jsonObject.put("token",owner.user.getToken());
          jsonObject.put("platform_api_version","2");
          jsonObject.put("3KWAN_Appkey", owner.appKey);
          jsonObject.put("channel", "kugou");
          jsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
          CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
          // If any put throws a JSONException, the session is not stored, hasCheck stays unchanged
          // and loginSuccess is skipped, so the game gets no login result.
          CommonBackLoginInfo.getInstance().hasCheck = true;
          //回调
          CallbackUtil.loginSuccess(owner.activity, KugouSdk.openId, name, "kugou",owner.callBack);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case 2://用户前台登陆失败
        // The error text goes only to standard output; the owner is told of the failure without
        // it.
        System.out.println("用户登入失败："
            + data.getString("extra_error_message"));
        owner.notifyLoginFailure();
        break;
      case 3:// 切换账号成功
        LogUtil.log("切换账号成功");
        owner.user = (User) data.getSerializable("extra_user");
        KugouSdk.openId = owner.user.getOpenId();  //用于判断登陆唯一标识的openId
        KGPlatform.showWelcomeDialog(owner.activity);
        KGPlatform.sendEnterGameStatics(owner.user.getNickName(), 1, 1);
        // The game is told about the switch before the relogin session data is rebuilt, and
        // CallbackUtil.notifyLoginInfo fires afterwards.
        owner.callBack.ReloginOnFinish("切换账号成功",4);
        // The record is marked as a changed user with status 0, userId and userName both set to
        // the openId, and a timestamp in milliseconds.
        CommonBackLoginInfo relogin = CommonBackLoginInfo.getInstance();
        relogin.userId = KugouSdk.openId;
        relogin.statusCode = 0;
        relogin.isChangeUser = true;
        relogin.userName = KugouSdk.openId;
        relogin.timestamp = System.currentTimeMillis() + "";
        JSONObject reloginJson = new JSONObject();
        try {
          reloginJson.put("MerchantId",owner.merchantId);
          reloginJson.put("AppId", owner.appId);
          reloginJson.put("OpenId", KugouSdk.openId);
          reloginJson.put("UnixTime", owner.user.getUnixTime());
          reloginJson.put("token",owner.user.getToken());
          reloginJson.put("platform_api_version","2");
          reloginJson.put("3KWAN_Appkey", owner.appKey);
          reloginJson.put("channel", "kugou");
          reloginJson.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
          // CallbackUtil.notifyLoginInfo still runs even if building this JSON fails, leaving the earlier
          // session data in place.
          CommonBackLoginInfo.getInstance().setSessionData(reloginJson);
          CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
          e.printStackTrace();
        }

        CallbackUtil.notifyLoginInfo(owner.activity, relogin, "kugou",owner.callBack);
        break;
      // Only logs; no state changes here.
      case 4://即将重启游戏
        Log.d("demo", "即将重启游戏");

        break;
      // Event 6 hands relogin handling to the owner.
      case 6:
        owner.handleRelogin();
        break;
      case 7:
        // The returned user is discarded; nothing is stored from this call.
        KGPlatform.getCurrentUser();
        break;
      // Code 5 and any other value are ignored.
      default:
        break;
    }
  }
}
