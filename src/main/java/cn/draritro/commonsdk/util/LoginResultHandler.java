/*
 * Handles a login-check reply that arrives as a JSON string in msg.obj. It decides whether to
 * continue login, show a notice, stop with a toast, or report code 200 on CallbackUtil.handler.
 * Each path that continues calls CallbackUtil.login with the activity, the callback and the user
 * held by the CommonBackLoginInfo singleton, so that user must be set before a message arrives.
 * Any JSONException, including one from a missing key read with getString or getJSONObject, also
 * falls back to that login.
 */
package cn.draritro.commonsdk.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler extends Handler {
  final CallbackUtil helper;

  LoginResultHandler(CallbackUtil helper) {
    this.helper = helper;
  }

  @Override
  public void handleMessage(Message msg) {

    String json = (String) msg.obj;
    // A null or empty reply skips parsing and logs in directly.
    if (TextUtils.isEmpty(json)) {
      CallbackUtil.login(CallbackUtil.activity,
          CommonBackLoginInfo.getInstance().userId,
          CommonBackLoginInfo.getInstance().userName,
          CallbackUtil.callBack);
    } else {
      try {
        JSONObject jsonObject = new JSONObject(json);
        boolean state = jsonObject.optBoolean("state", false);
        boolean forbid = jsonObject.optBoolean("forbid", false);
        // Dispatch by msg.what happens before the forbid check, so an "info" payload is passed on
        // even when login is then refused.
        if (jsonObject.has("info")) {
          // 事件回调分发处理
          helper.dispatch(msg.what, jsonObject);
        }
        // forbid=true时不再继续登录操作
        if (!forbid) {
          if (state) {
            String title = null;
            String content = null;
            // When state is true but there is no "data" object, the method returns without logging
            // in or notifying anyone.
            JSONObject jsonData = jsonObject.optJSONObject("data");
            if(jsonData == null) {
              return;
            }
            title = jsonData.optString("title");
            content = jsonData.optString("content");
            // Empty content means there is nothing to show, so login goes ahead. Otherwise login
            // waits until the user confirms the dialog.
            if (TextUtils.isEmpty(content)) {
              CallbackUtil.login(CallbackUtil.activity,
                  CommonBackLoginInfo.getInstance().userId,
                  CommonBackLoginInfo.getInstance().userName,
                  CallbackUtil.callBack);
            } else {
              ConfirmDialog dialog = new ConfirmDialog(CallbackUtil.activity);
              dialog.setTitle(title);
              dialog.setContent(content);
              dialog.setOnConfirmListener(new DialogClickListener(helper, CallbackUtil.activity,
                  dialog, CommonBackLoginInfo.getInstance(), CallbackUtil.callBack));
              dialog.show();
            }
          } else {
            // When state is false and a handler is set, the handler receives what=200. Login goes
            // ahead only when no handler is set.
            if (CallbackUtil.handler != null) {
              // getJSONObject throws if "info" is absent, which lands in the catch block and logs
              // in instead.
              JSONObject info = jsonObject.getJSONObject("info");
              if (info.has("ext")) {
                LogUtil.log("json.ext = " + info.getString("ext"));
                String ext = info.getString("ext");
                // ext is compared as its string form, so only the exact text "[]" counts as empty.
                // Any other value, such as "[1]", is sent in the bundle under "data".
                if (ext.equals("[]")) {
                  // ext为空数组，只通知what=200
                  LogUtil.log("mCallBackHanlder.sendEmptyMessage(200)");
                  CallbackUtil.handler.sendEmptyMessage(200);
                } else {
                  // ext不为空，随what=200一起传出
                  Message message = new Message();
                  message.what = 200;
                  Bundle bundle = new Bundle();
                  bundle.putString("data", info.getString("ext"));
                  message.setData(bundle);
                  LogUtil.log("mCallBackHanlder.sendMessage(message)");
                  CallbackUtil.handler.sendMessage(message);
                }
              } else {
                // 没有ext，只通知what=200
                LogUtil.log("mCallBackHanlder.sendEmptyMessage(200)");
                CallbackUtil.handler.sendEmptyMessage(200);
              }
            } else {
              CallbackUtil.login(CallbackUtil.activity,
                  CommonBackLoginInfo.getInstance().userId,
                  CommonBackLoginInfo.getInstance().userName,
                  CallbackUtil.callBack);
            }
          }
        } else {
          // A forbid reply without "msg" throws here and so reaches the fallback login.
          String msgtoast = jsonObject.getString("msg");
          ToastUtil.show(CallbackUtil.activity, msgtoast);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        CallbackUtil.login(CallbackUtil.activity,
            CommonBackLoginInfo.getInstance().userId,
            CommonBackLoginInfo.getInstance().userName,
            CallbackUtil.callBack);
      }
    }
  }

}
