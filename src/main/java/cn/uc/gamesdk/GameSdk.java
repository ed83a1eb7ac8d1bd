/*
 * Implements ISdk with methods that take no action: each void method returns at once and getSid
 * returns null. Nothing here stores its arguments or invokes any listener passed in.
 */
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.callback.IGameUserLogin;
import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;

import org.json.JSONArray;
import org.json.JSONObject;

// 占位实现
public class GameSdk implements ISdk {

  @Override
  public void createFloatButton(Activity activity) {}

  @Override
  public void destoryFloatButton(Activity activity) {}

  @Override
  public void enterUI(String businessCode, UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException {}

  @Override
  public void enterUserCenter(UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException {}

  @Override
  public void exitSDK(Activity activity, UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException, UCMissActivityException {}

  /**
   * Returns null rather than the empty string that UCGameSdk.getSid gives when not ready, so a
   * caller reaching this class through UCGameSdk gets null.
   */
  @Override
  public String getSid() {
    return null;
  }

  @Override
  public void hideFloatButton(Activity activity) {}

  /**
   * The listener is never called, so if UCGameSdk initializes through this class, its ready flag
   * stays false and initializing stays true, and later initSdk calls return early.
   */
  @Override
  public void init(Activity activity, UCLogLevel logLevel, boolean debugMode,
      GameParamInfo gameParams, String VERSION, UCCallbackListener<String> listener) {}

  @Override
  public void login(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {}

  @Override
  public void login(UCCallbackListener<String> listener, IGameUserLogin gameUserLogin,
      String gameAccoutTitle) throws UCCallbackListenerNullException {}

  @Override
  public void logout() {}

  @Override
  public void notifyZone(String zoneName, String roleId, String roleName) {}

  /**
   * The OrderInfo listener is not called, so a pay request through this class produces neither a
   * result nor an error code.
   */
  @Override
  public void pay(PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
      throws UCCallbackListenerNullException {}

  @Override
  public void setLogoutNotifyListener(UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException {}

  @Override
  public void showFloatButton(Activity activity, double x, double y) {}

  @Override
  public void submitExtendData(String eventId, JSONObject jsonData) {}

  @Override
  public void submitExtendData(JSONArray jsonArray) {}

}
