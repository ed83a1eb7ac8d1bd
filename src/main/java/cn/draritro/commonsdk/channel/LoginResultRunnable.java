/*
 * Acts on a login result code on the UI thread: 1 stores session data and reports success, 6 logs
 * in again with the same login info, 4 reports failure code 2, and any other code reports -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultRunnable implements Runnable {
	final MuzhiwanLoginCallback outer;
	final int resultCode;
    final String resultMessage;

    LoginResultRunnable(final MuzhiwanLoginCallback outer, final int result, final String tokenOrMsg) {
        this.outer = outer;
        this.resultCode = result;
        this.resultMessage = tokenOrMsg;
    }

	@Override
	public void run() {
	    if(resultCode == 1){
	    	LogUtil.log("登录成功");
	    	// The session JSON is stored and hasCheck set before loginSuccess; a JSONException
	    	// skips the success callback and reports nothing to the game.
	    	JSONObject obj = new JSONObject();
	    	try {
	    		obj.put("token", resultMessage);
				obj.put("appkey", PhoneInfoUtil.getMzwAppKey(outer.adapter.activity));
				obj.put("channel", "muzhiwan");
				obj.put("game_id", PhoneInfoUtil.getGameId(outer.adapter.activity));
				CommonBackLoginInfo.getInstance().setSessionData(obj);
				CommonBackLoginInfo.getInstance().hasCheck = true;
	        	CallbackUtil.loginSuccess(outer.adapter.activity, "", "", "muzhiwan", outer.adapter.callback);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    }else if(resultCode == 6){
	    	LogUtil.log("切换账号");
	    	// login resets the start time and registers a fresh MuzhiwanLoginCallback holding the
	    	// same loginInfo.
	    	outer.adapter.login(this.outer.adapter.activity, outer.loginInfo);
	    }else if(resultCode == 4){
	    	LogUtil.log("取消登录");
	    	outer.adapter.notifyResult(2);
	    }else{
	    	LogUtil.log("登录失败");
	    	outer.adapter.notifyResult(-1);
	    }
	}

}
