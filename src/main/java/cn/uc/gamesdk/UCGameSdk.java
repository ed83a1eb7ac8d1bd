/*
 * Singleton front end that forwards game calls to an ISdk loaded at run time. initSdk must finish
 * with status 0 before anything is forwarded. It loads the implementation through BaseLoader on a
 * new thread, and the wrapped callback then either sets ready or clears sdk. Each public method
 * first passes checkReady, which needs both a loaded sdk and the ready flag. When the check fails
 * the call is dropped, and methods that hand their listener to the check report code -10 with null
 * data. The ready and initializing flags are volatile, so updates made on the loader thread are
 * seen by other threads.
 */
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.loader2.BaseLoader;
import cn.uc.gamesdk.logger.LogRecorderHolder;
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

public class UCGameSdk {
  /**
   * Log tag passed with each logger call, here the simple class name.
   */
  private static final String TAG = (UCGameSdk.class).getSimpleName();
  private static UCGameSdk instance = null;
  /**
   * Shell version written to the log at init and handed to sdk.init.
   */
  private static final String VERSION = "5.1.0";

  // 实际的SDK实现，初始化失败时为null
  ISdk sdk = null;

  // 是否已初始化完成 / 是否正在初始化
  volatile boolean ready, initializing;

  /**
   * Both flags start false, so each forwarding call is refused until initSdk succeeds. The
   * BaseLoader singleton is requested here and the result is discarded.
   */
  private UCGameSdk() {
    ready = initializing = false;
    BaseLoader.getInstance();
  }

  private boolean checkReady() {
    return checkReady(null);
  }

  /**
   * Example: before init finishes, enterUI(code, l) calls l.callback(-10, null) and returns false,
   * so the sdk is not touched.
   */
  private boolean checkReady(UCCallbackListener<?> listener) {
    if (sdk != null && ready) {
      return true;
    }

    if (listener != null) {
      listener.callback(-10, null);
    }
    return false;
  }

  /**
   * Double-checked creation: the unsynchronized read avoids locking once the instance exists, and
   * the check inside the lock stops two threads from both creating it.
   */
  public static final UCGameSdk defaultSdk() {
    if (instance == null) {
      synchronized (UCGameSdk.class) {
        if (instance == null) {
          instance = new UCGameSdk();
        }
      }
    }
    return instance;
  }

  /**
   * 创建悬浮按钮
   *
   * @param activity
   */
  public void createFloatButton(Activity activity) {
    // Methods without a listener do nothing when not ready and give the caller no signal.
    if (checkReady()) {
      sdk.createFloatButton(activity);
    }
  }

  /**
   * 销毁悬浮框按钮
   *
   * @param activity
   */
  public void destoryFloatButton(Activity activity) {
    if (checkReady()) {
      sdk.destoryFloatButton(activity);
    }
  }

  /**
   * 进入指定的功能界面
   *
   * @param businessCode 功能代码
   * @param listener
   * @throws UCCallbackListenerNullException
   */
  public void enterUI(String businessCode, UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException {
    if (checkReady(listener)) {
      sdk.enterUI(businessCode, listener);
    }
  }

  /**
   * 进入用户中心
   *
   * @param listener
   * @throws UCCallbackListenerNullException
   */
  public void enterUserCenter(UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException {
    if (checkReady(listener)) {
      sdk.enterUserCenter(listener);
    }
  }

  /**
   * 退出SDK
   *
   * @throws UCMissActivityException
   */
  public void exitSDK(Activity activity, UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException, UCMissActivityException {
    if (checkReady(listener)) {
      sdk.exitSDK(activity, listener);
    }
  }

  /**
   * 获取Sid
   *
   * @return SID，未初始化时为空字符串
   */
  public String getSid() {
    // Returns the empty string, not null, while not ready.
    return checkReady() ? sdk.getSid() : "";
  }

  /**
   * 隐藏悬浮球
   *
   * @param activity
   */
  public void hideFloatButton(Activity activity) {
    if (checkReady()) {
      sdk.hideFloatButton(activity);
    }
  }

  /**
   * 初始化SDK，在新线程中加载并初始化实际的SDK实现
   *
   * @param activity Activity对象 不能为空
   * @param logLevel sdk日志输出级别
   * @param debugMode 是否为debug模式
   * @param gameParams GameParamInfo对象
   * @param listener 初始化回调 不能为空
   * @throws UCCallbackListenerNullException
   * @throws UCMissActivityException
   */
  public void initSdk(final Activity activity, final UCLogLevel logLevel, final boolean debugMode,
      final GameParamInfo gameParams, final UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException, UCMissActivityException {
    // instanceof is false for null, so a null listener or activity throws before any state
    // changes.
    if (!(listener instanceof UCCallbackListener)) {
      throw new UCCallbackListenerNullException("\u767b\u5f55\u56de\u8c03\u4fa6\u542c\u5668\uff08listener\uff09\u4e3a\u7a7a\uff01");
    }
    if (!(activity instanceof Activity)) {
      throw new UCMissActivityException("activity\u4e3a\u7a7a");
    }
    // A call made while loading is still running returns without calling its own listener.
    if (initializing) {
      return;
    }

    // The flags are set before the thread starts, so a second call is ignored. ready is cleared so
    // forwarding stops during a re-init, even though the old sdk is still held.
    initializing = true;
    ready = false;
    LogRecorderHolder.initLogger(activity, VERSION);
    LogRecorderHolder.getLogRecorder().i(TAG, "init", "Sdk\u58f3\u7aef\u7248\u672c\u53f7:" + VERSION);

    final Thread radThread = new Thread(new Runnable() {
      @Override
      public void run() {
        final UCCallbackListener<String> uclistener =
            new UCCallbackListener<String>() {

              @Override
              public void callback(int statuscode, String data) {
                // initializing is reset only after the caller's listener returns, so an initSdk
                // call made from inside that callback is ignored.
                if (statuscode == 0) {
                  ready = true;
                } else {
                  sdk = null;
                }
                listener.callback(statuscode, data);
                initializing = false;
              }

            };

        // Runs on the new thread. A null result reports -100 through the same wrapper, which
        // clears sdk and resets initializing.
        sdk = BaseLoader.getInstance().getSdk(activity.getApplication());
        if (sdk != null) {
          sdk.init(activity, logLevel, debugMode, gameParams, VERSION, uclistener);
        } else {
          uclistener.callback(-100, "\u521d\u59cb\u5316\u5931\u8d25");
        }
      }
    });
    // initSdk returns at once. The outcome arrives later through the listener, on whatever thread
    // the implementation calls it from, or on the new thread in the -100 case.
    radThread.start();

  }

  /**
   * 登录 提供一个回调接口
   *
   * @throws UCCallbackListenerNullException
   */
  public void login(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
    if (checkReady(listener)) {
      sdk.login(listener);
    }
  }

  /**
   * 登录，同时传入游戏自身的账号登录接口
   *
   * @param listener
   * @param gameUserLogin IGameUserLogin
   * @param gameAccountTitle 游戏中账号的叫法
   * @throws UCCallbackListenerNullException
   */
  public void login(UCCallbackListener<String> listener, IGameUserLogin gameUserLogin,
      String gameAccountTitle) throws UCCallbackListenerNullException {
    if (checkReady(listener)) {
      sdk.login(listener, gameUserLogin, gameAccountTitle);
    }
  }

  /**
   * 登出
   */
  public void logout() {
    if (checkReady()) {
      sdk.logout();
    }
  }

  /**
   * 上报区服与角色信息
   *
   * @param zoneName 区服名
   * @param roleId 角色id
   * @param roleName 角色名
   */
  public void notifyZone(String zoneName, String roleId, String roleName) {
    if (checkReady()) {
      sdk.notifyZone(zoneName, roleId, roleName);
    }
  }

  /**
   * 提供一个支付通道
   *
   * @param paymentInfo PaymentInfo
   * @param listener UCCallbackListener
   * @throws UCCallbackListenerNullException
   */
  public void pay(PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
      throws UCCallbackListenerNullException {
    if (checkReady(listener)) {
      sdk.pay(paymentInfo, listener);
    }
  }

  /**
   * 账号登出通知
   *
   * @param listener
   * @throws UCCallbackListenerNullException
   */
  public void setLogoutNotifyListener(UCCallbackListener<String> listener)
      throws UCCallbackListenerNullException {
    // Unlike the other listener methods, this check runs without the listener, so a call made
    // before init is dropped with no -10 callback.
    if (checkReady()) {
      sdk.setLogoutNotifyListener(listener);
    }
  }

  /**
   * 显示悬浮球
   *
   * @param activity
   * @param x 坐标x
   * @param y 坐标y
   */
  public void showFloatButton(Activity activity, double x, double y) {
    if (checkReady()) {
      sdk.showFloatButton(activity, x, y);
    }
  }

  /**
   * 游戏内采集信息的统一提交接口
   *
   * @param eventId 数据类别
   * @param jsonData json数据
   */
  public void submitExtendData(String eventId, JSONObject jsonData) {
    if (checkReady()) {
      sdk.submitExtendData(eventId, jsonData);
    }
  }

  /**
   * 游戏内采集信息的统一提交接口
   *
   * @param jsonArray json数据的Array
   */
  public void submitExtendData(JSONArray jsonArray) {
    if (checkReady()) {
      sdk.submitExtendData(jsonArray);
    }
  }

}
