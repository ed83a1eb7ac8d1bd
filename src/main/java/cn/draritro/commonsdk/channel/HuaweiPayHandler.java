/*
 * Turns the pay result message that HuaweiSdkAdapter.startHuaweiPay asks the Huawei pay helper to
 * send back into a result code on the adapter's shared callback. The message carries a JSON
 * string. A returnCode of "0" with errMsg "success" reports 0, and every non-zero returnCode
 * reports -2. A returnCode of "0" with any other errMsg reports nothing. Parse and cast failures
 * are caught and only printed, so in those cases the callback is never called.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class HuaweiPayHandler extends Handler {
	/**
	 * The adapter whose callback field is read when each message arrives, not when this handler is
	 * built, so init must have set it before a payment finishes.
	 */
	final HuaweiSdkAdapter owner;
	HuaweiPayHandler(final HuaweiSdkAdapter adapter) {
		owner = adapter;
	}
	
	 @Override
     public void handleMessage(Message msg) {
         Log.e(HuaweiSdkAdapter.logTag, "handleMessage  handleMessage");
         try {
             // 1000 is the request code passed to payHelper.startPay, so only pay results are
             // handled and any other message is ignored.
             switch (msg.what) {
                 case 1000:
                     // The cast assumes the pay plugin puts a String in obj; any other type throws
                     // ClassCastException, which the catch below swallows.
                     String result = (String) msg.obj;
                     LogUtil.log("GET PAY RESULT " + result);
                     JSONObject jo = new JSONObject(result);
                     String returnCode = jo.getString("returnCode");
                     //判断支付结果返回状态
                     if (returnCode.equals("0")) {
                         String errMsg = jo.getString("errMsg");
                         if (errMsg.equals("success")) {
                             //支付成功的获取支付参数方法如下
                             String amount = jo.getString("amount");
                             // getString throws JSONException when a key is absent, so a success
                             // payload missing any of these six fields ends in the catch and
                             // reports no result at all.
                             String sign = jo.getString("sign");
                             String orderId = jo.getString("orderID");
                             String requestId = jo.getString("requestId");
                             String userName = jo.getString("userName");
                             String time = jo.getString("time");
                             
                             Map payMap = new HashMap();
                             payMap.put("userName", userName);
                             payMap.put("orderID", orderId);
                             payMap.put("amount", amount);
                             payMap.put("errMsg", errMsg);
                             payMap.put("time", time);
                             payMap.put("requestId", requestId);
                             
                             // 0 is the success code passed to CallbackUtil.payResult.
                             CallbackUtil.payResult(owner.callback, 0);
                         } 

                     } else if (returnCode.equals("30002")) {
                    	 CallbackUtil.payResult(owner.callback, -2);
                     } else {
                    	 CallbackUtil.payResult(owner.callback, -2);
                     }
                     break;
                 default:
                     break;
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
}
