/* Stand-in for the UC game SDK's interface (outside code): what the loaded plug-in answers. */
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

public interface ISdk {
    void createFloatButton(Activity activity);

    void destoryFloatButton(Activity activity);

    void enterUI(String businessCode, UCCallbackListener<String> listener) throws UCCallbackListenerNullException;

    void enterUserCenter(UCCallbackListener<String> listener) throws UCCallbackListenerNullException;

    void exitSDK(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCMissActivityException;

    String getSid();

    void hideFloatButton(Activity activity);

    void init(Activity activity, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParams, String version,
            UCCallbackListener<String> listener);

    void login(UCCallbackListener<String> listener) throws UCCallbackListenerNullException;

    void login(UCCallbackListener<String> listener, IGameUserLogin gameUserLogin, String gameAccountTitle)
            throws UCCallbackListenerNullException;

    void logout();

    void notifyZone(String zoneName, String roleId, String roleName);

    void pay(PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException;

    void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException;

    void showFloatButton(Activity activity, double x, double y);

    void submitExtendData(String eventId, JSONObject jsonData);

    void submitExtendData(JSONArray jsonArray);
}
