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
        // The user must be stored first, because every later step reads it through getUser.
        owner.user = (User) data.getSerializable("extra_user");
        // 展示欢迎游戏信息
        KGPlatform.showWelcomeDialog(KugouSdk.getActivity(owner));
        // 展示悬浮欢迎工具条
        KGPlatform.showToolBar(KugouSdk.getActivity(owner));
        String name = KugouSdk.getUser(owner).getNickName();
        // 告诉统计系统，游戏开始
        KGPlatform.sendEnterGameStatics(name, 1, 1);
        // 通知游戏SDK帐号变更
        KGPlatform.notifyGameInfoChanged(name, 2);
        //3KWAN登陆接口
        KugouSdk.openId = KugouSdk.getUser(owner).getOpenId();  //用于判断登陆唯一标识的openId
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("MerchantId",KugouSdk.getMerchantId(owner));
          jsonObject.put("AppId", KugouSdk.getAppId(owner));
          jsonObject.put("OpenId", KugouSdk.getOpenId());
          jsonObject.put("UnixTime", KugouSdk.getUser(owner).getUnixTime());
          jsonObject.put("token",KugouSdk.getUser(owner).getToken());
          jsonObject.put("platform_api_version","2");
          jsonObject.put("3KWAN_Appkey", KugouSdk.getAppKey(owner));
          jsonObject.put("channel", "kugou");
          jsonObject.put("game_id", PhoneInfoUtil.getGameId(KugouSdk.getActivity(owner)));
          // Session data is stored and hasCheck is set before the login callback runs. If a
          // JSONException is thrown, neither happens and no login callback fires.
          CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
          CommonBackLoginInfo.getInstance().hasCheck = true;
          //回调
          CallbackUtil.login(KugouSdk.getActivity(owner), KugouSdk.getOpenId(), name, "kugou",KugouSdk.getCallBack(owner));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case 2://用户前台登陆失败
        System.out.println("用户登入失败："
            + data.getString("extra_error_message"));
        // Failure is reported only through the owner; the error message is only printed.
        owner.notifyLoginFailure();
        break;
      case 3:// 切换账号成功
        LogUtil.log("切换账号成功");
        owner.user = (User) data.getSerializable("extra_user");
        KugouSdk.openId = KugouSdk.getUser(owner).getOpenId();  //用于判断登陆唯一标识的openId
        KGPlatform.showWelcomeDialog(KugouSdk.getActivity(owner));
        KGPlatform.sendEnterGameStatics(KugouSdk.getUser(owner).getNickName(), 1, 1);
        // The game is told about the switch before the relogin session data is rebuilt, and
        // CallbackUtil.relogin fires afterwards.
        KugouSdk.getCallBack(owner).ReloginOnFinish("切换账号成功",4);
        CommonBackLoginInfo relogin = CommonBackLoginInfo.getInstance();
        // userName is set to the openId, not the nickname.
        relogin.userId = KugouSdk.getOpenId();
        relogin.statusCode = 0;
        relogin.isChangeUser = true;
        relogin.userName = KugouSdk.getOpenId();
        relogin.timestamp = System.currentTimeMillis() + "";
        JSONObject reloginJson = new JSONObject();
        try {
          reloginJson.put("MerchantId",KugouSdk.getMerchantId(owner));
          reloginJson.put("AppId", KugouSdk.getAppId(owner));
          reloginJson.put("OpenId", KugouSdk.getOpenId());
          reloginJson.put("UnixTime", KugouSdk.getUser(owner).getUnixTime());
          reloginJson.put("token",KugouSdk.getUser(owner).getToken());
          reloginJson.put("platform_api_version","2");
          reloginJson.put("3KWAN_Appkey", KugouSdk.getAppKey(owner));
          reloginJson.put("channel", "kugou");
          reloginJson.put("game_id", PhoneInfoUtil.getGameId(KugouSdk.getActivity(owner)));
          // CallbackUtil.relogin still runs even if building this JSON fails, leaving the earlier
          // session data in place.
          CommonBackLoginInfo.getInstance().setSessionData(reloginJson);
          CommonBackLoginInfo.getInstance().hasCheck = true;
        } catch (JSONException e) {
          e.printStackTrace();
        }

        CallbackUtil.relogin(KugouSdk.getActivity(owner), relogin, "kugou",KugouSdk.getCallBack(owner));
        break;
      case 4://即将重启游戏
        Log.d("demo", "即将重启游戏");

        break;
      // Event codes 6 and 7 have no named meaning here; 6 defers to the owner's relogin handling.
      case 6:
        owner.handleRelogin();
        break;
      case 7:
        // The returned user is discarded.
        KGPlatform.getCurrentUser();
        break;
      default:
        break;
    }
  }
}
