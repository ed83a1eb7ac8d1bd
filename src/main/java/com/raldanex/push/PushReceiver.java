/*
 * Handles push broadcasts by reading an integer action code from the intent extras. Action 10001
 * carries a JSON payload that may become a notification, 10002 passes the client id to
 * ZnlSdkManger, and any other code is ignored.
 */
package com.raldanex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.raldanex.znlGame.ZnlSdkManger;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    Bundle bundle = intent.getExtras();
    int action = bundle.getInt("action");
    switch (action)
    {
    case 10001:
    {
      String taskid = bundle.getString("taskid");
      String messageid = bundle.getString("messageid");
      byte[] payload = bundle.getByteArray("payload");
      // Skips a missing or empty payload; the bytes are decoded with the platform default charset.
      if ((payload == null) || (TextUtils.isEmpty(new String(payload)))){
          break;
      }
      try {
          // Foreground state is read before parsing. For example, isForegroundShow false with the
          // app in the foreground shows nothing, while true notifies regardless.
          final boolean isForeground =  ZnlSdkManger.getInstance().isRunningForeground(context);
          JSONObject info = new JSONObject(new String(payload));

          // getString and getBoolean throw JSONException when a key is missing, so a payload
          // lacking any of the three keys shows nothing and only prints the stack trace.
          String title = info.getString("title");
          String describles = info.getString("description");
          boolean isDefShow = info.getBoolean("isForegroundShow");

          //在前台展示
          if(isDefShow == true){
              ZnlSdkManger.getInstance().sendNotification(context,title,describles);
          }else{
              if(!isForeground) {
                  ZnlSdkManger.getInstance().sendNotification(context,title,describles);
              }
          }
      } catch (JSONException e) {
          e.printStackTrace();
      }
      break;
    }
    case 10002:
    {
      String clientId = bundle.getString("clientid");
      // When the clientid extra is absent, null is stored.
      ZnlSdkManger.getInstance().setPushChannelId(clientId);
      Log.e("push", "绑定成功:" + clientId);
      break;
    }
    default:
      break;
    }
  }
}
