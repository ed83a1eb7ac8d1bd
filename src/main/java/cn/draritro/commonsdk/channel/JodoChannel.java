package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ApiClient;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.AppUtil;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jodo.paysdk.JodoPlaySDKManager;
import com.jodo.paysdk.model.JodoPayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapts the common ChannelSdk interface to the Jodo payment SDK, which is imported alongside the
 * common SDK types. Only its fields are here, so it stays abstract and no platform id selects it.
 */
public abstract class JodoChannel
  implements ChannelSdk
{
  Activity activity;
  CommonSdkCallBack callback;
  /**
   * Static, so one value is shared by every JodoChannel instance; it starts at 0 until a value is
   * assigned.
   */
  static long loginStartTime = 0L;
  Handler handler;
  private LoginCallbackListenerHolder unused;
}
